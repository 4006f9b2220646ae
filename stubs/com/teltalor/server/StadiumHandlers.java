/*
 * Stand-in for the app's server side (not part of the app): the handlers of the stadium booking
 * calls: stadiums and their sports, favourites and prices, the customers' demands with the
 * stadiums' inquiries (answers), the orders the managers issue for them, the payment text of an
 * order and the payment service's notice that it is paid. Each answers from what the Store holds,
 * as Handlers does; seed-stadium.json holds their seed.
 *
 * Inquiry status: 0 waiting for the stadium, 1 accepted (an order waits for payment), 2 paid,
 * 4 refused. Order status: 0 waiting for payment, 1 paid and unused, 2 used.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Routes registered by register send each call to a handler here, which reads or writes the shared
 * Store and reports a refusal by throwing Failure with an HTTP status. Booking runs in a set
 * order: createDemand leaves one status-0 inquiry per stadium, createOrder needs that inquiry
 * still at 0, adds an order, then writes the order's code (built from its creation time and its
 * new id) and moves the inquiry to 1, and paymentNotice finds the waiting order by that code
 * before marking the order 1 and the inquiry 2. The private helpers stadium, demand, inquiry and
 * order add nested fields to the objects the Store hands back before they are returned, so every
 * reply carries its related records. Ownership goes through managed and managedIds, which compare
 * the stadium's manager_id with the logged-in user.
 */
class StadiumHandlers {
    /** The text fields of a stadium that its manager may change. */
    private static final String[] EDITABLE = {"name", "address", "hours_intro", "intro", "price_intro", "field_intro",
            "phone_num", "cover_image"};

    private final Store store;
    private final Handlers common;

    StadiumHandlers(Store store) {
        this.store = store;
        this.common = new Handlers(store);
    }

    void register(StandInServer server) {
        server.route("GET", "stadium/sport", this::getSports);
        server.route("GET", "stadium", this::getStadiums);
        server.route("GET", "stadium/{id}", this::getStadium);
        server.route("PUT", "stadium/{id}", this::updateStadium);
        server.route("GET", "stadium/{id}/price", this::getStadiumPrice);
        server.route("POST", "stadium/{id}/subscription", this::subscribeStadium);
        server.route("DELETE", "stadium/{id}/subscription", this::unsubscribeStadium);
        server.route("GET", "user/{id}/stadium", this::getSubscribedStadiums);
        server.route("POST", "demand", this::createDemand);
        server.route("GET", "demand", this::getDemands);
        server.route("GET", "demand/{id}/inquiry", this::getDemandInquiries);
        server.route("GET", "inquiry", this::getStadiumInquiries);
        server.route("PUT", "inquiry/{id}", this::updateInquiry);
        server.route("POST", "order", this::createOrder);
        server.route("GET", "order", this::getOrders);
        server.route("GET", "order/stats", this::getOrderStats);
        server.route("GET", "order/{id}", this::getOrder);
        server.route("POST", "order/{id}/pay", this::payOrder);
        server.route("POST", "alipay_notify", this::paymentNotice);
        server.route("GET", "stadium/order", this::getStadiumOrders);
        server.route("GET", "stadium/order/stats", this::getStadiumOrderStats);
    }

    /** getSports: every sport with its number of stadiums and of stadiums booked online. */
    JsonElement getSports(Call call) {
        List<JsonObject> sports = store.all("sport");
        for (JsonObject sport : sports) {
            List<JsonObject> stadiums = store.find("stadium", s -> s.get("sport_id").equals(sport.get("id")));
            sport.addProperty("stadium_num", stadiums.size());
            sport.addProperty("bookable_num", stadiums.stream().filter(s -> number(s, "bookable") != 0).count());
        }
        return Store.array(sports);
    }

    /**
     * getStadiumsByRegion, getStadiumPage, searchStadiums, getNearbyStadiums, getUserStadiums: the
     * stadiums that the given parameters allow: manager_id, sport_id, region_id (a district, or a
     * city with its districts), keyword (in the name or address), bookable=1 (booked online).
     * order=distance with lat and lng sorts the nearest first. page (from 0) and page_size give a
     * page.
     */
    JsonElement getStadiums(Call call) {
        int manager = call.intParam("manager_id", -1);
        int sport = call.intParam("sport_id", -1);
        int region = call.intParam("region_id", -1);
        int bookable = call.intParam("bookable", -1);
        String keyword = call.param("keyword");
        List<JsonObject> found = store.find("stadium", s -> (manager < 0 || number(s, "manager_id") == manager)
                && (sport < 0 || number(s, "sport_id") == sport)
                && (region < 0 || inRegion(s, region))
                && (keyword == null || text(s, "name").contains(keyword) || text(s, "address").contains(keyword))
                && (bookable < 0 || number(s, "bookable") == bookable));
        Double lat = decimal(call.param("lat"));
        Double lng = decimal(call.param("lng"));
        if ("distance".equals(call.param("order")) && lat != null && lng != null) {
            found.sort(Comparator.comparingDouble(s -> Math.hypot(s.get("lat").getAsDouble() - lat, s.get("lng").getAsDouble() - lng)));
        }
        if (call.param("page") != null) {
            found = Handlers.page(found, call.intParam("page", 0), call.intParam("page_size", 20));
        }
        JsonArray stadiums = new JsonArray();
        found.forEach(s -> stadiums.add(stadium(s)));
        return stadiums;
    }

    /** getStadium: one stadium. */
    JsonElement getStadium(Call call) {
        return one(stadium(Handlers.found(store.get("stadium", call.intParam("id", 0)))));
    }

    /** updateStadium: its manager changes the stadium's texts and cover; others get 403. */
    JsonElement updateStadium(Call call) {
        JsonObject stadium = managed(call.login(), call.intParam("id", 0));
        JsonObject body = call.bodyObject();
        JsonObject fields = new JsonObject();
        for (String name : EDITABLE) {
            if (body.has(name)) {
                fields.add(name, body.get(name));
            }
        }
        return one(stadium(store.update("stadium", stadium.get("id").getAsInt(), fields)));
    }

    /**
     * getStadiumPrice: the prices of a stadium's ground type between start and end (milliseconds),
     * one for each hour begun.
     */
    JsonElement getStadiumPrice(Call call) {
        int id = Handlers.found(store.get("stadium", call.intParam("id", 0))).get("id").getAsInt();
        int type = call.intParam("type_id", 0);
        long start = Long.parseLong(call.param("start"));
        long end = Long.parseLong(call.param("end"));
        JsonArray prices = new JsonArray();
        for (JsonObject price : store.find("stadium_price", p -> number(p, "stadium_id") == id && number(p, "type_id") == type)) {
            for (long hour = start; hour < end; hour += 3600000L) {
                JsonObject item = new JsonObject();
                item.add("price", price.get("price"));
                prices.add(item);
            }
        }
        return prices;
    }

    /** subscribeStadium: the user keeps the stadium among his favourites. */
    JsonElement subscribeStadium(Call call) {
        int user = call.login().get("id").getAsInt();
        int id = Handlers.found(store.get("stadium", call.intParam("id", 0))).get("id").getAsInt();
        if (store.find("stadium_subscription", f -> number(f, "user_id") == user && number(f, "stadium_id") == id).isEmpty()) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("user_id", user);
            favourite.addProperty("stadium_id", id);
            store.add("stadium_subscription", favourite);
        }
        return new JsonArray();
    }

    /** unsubscribeStadium: the stadium leaves the user's favourites. */
    JsonElement unsubscribeStadium(Call call) {
        int user = call.login().get("id").getAsInt();
        int id = call.intParam("id", 0);
        store.remove("stadium_subscription", f -> number(f, "user_id") == user && number(f, "stadium_id") == id);
        return new JsonArray();
    }

    /** getSubscribedStadiums: the user's favourite stadiums. */
    JsonElement getSubscribedStadiums(Call call) {
        call.login();
        int user = call.intParam("id", 0);
        JsonArray stadiums = new JsonArray();
        for (JsonObject favourite : store.find("stadium_subscription", f -> number(f, "user_id") == user)) {
            JsonObject stadium = store.get("stadium", number(favourite, "stadium_id"));
            if (stadium != null) {
                stadiums.add(stadium(stadium));
            }
        }
        return stadiums;
    }

    /**
     * createDemand: the user asks the stadiums (stadium_ids, e.g. "3, 7") for a slot; each gets an
     * inquiry waiting for its answer. A demand without stadiums or a start time fails with 400, a
     * stadium that is not booked online with 404.
     */
    JsonElement createDemand(Call call) {
        JsonObject user = call.login();
        JsonObject body = call.bodyObject();
        List<JsonObject> stadiums = new ArrayList<>();
        for (String id : text(body, "stadium_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject stadium = Handlers.found(store.get("stadium", Integer.parseInt(id.trim())));
                if (number(stadium, "bookable") == 0) {
                    throw new Failure(404, "stadium not booked online");
                }
                stadiums.add(stadium);
            }
        }
        if (stadiums.isEmpty() || !body.has("start_time") || !body.has("end_time")) {
            throw new Failure(400, "no stadium or time");
        }
        long now = System.currentTimeMillis();
        JsonObject demand = new JsonObject();
        demand.add("user_id", user.get("id"));
        for (String name : new String[]{"sport_id", "type_id", "demand_amount", "start_time", "end_time", "stadium_ids"}) {
            demand.add(name, body.get(name));
        }
        demand.addProperty("create_time", now);
        demand = store.add("demand", demand);
        List<Integer> managers = new ArrayList<>();
        for (JsonObject stadium : stadiums) {
            managers.add(number(stadium, "manager_id"));
            JsonObject inquiry = new JsonObject();
            inquiry.add("demand_id", demand.get("id"));
            inquiry.add("stadium_id", stadium.get("id"));
            inquiry.add("user_id", user.get("id"));
            inquiry.addProperty("status", 0);
            inquiry.add("number", body.get("demand_amount"));
            inquiry.add("start_time", body.get("start_time"));
            inquiry.add("end_time", body.get("end_time"));
            inquiry.addProperty("create_time", now);
            inquiry.addProperty("update_time", now);
            store.add("inquiry", inquiry);
        }
        ChatHandlers.notice(store, "new_inquiry", user, null, managers);
        return one(demand(demand));
    }

    /** getDemands: the user's demands, newest first. */
    JsonElement getDemands(Call call) {
        int user = call.login().get("id").getAsInt();
        JsonArray demands = new JsonArray();
        newestFirst(store.find("demand", d -> number(d, "user_id") == user)).forEach(d -> demands.add(demand(d)));
        return demands;
    }

    /** getDemandInquiries: the stadiums' answers to one of the user's demands. */
    JsonElement getDemandInquiries(Call call) {
        int user = call.login().get("id").getAsInt();
        JsonObject demand = Handlers.found(store.get("demand", call.intParam("id", 0)));
        if (number(demand, "user_id") != user) {
            throw new Failure(404, "not found");
        }
        JsonArray inquiries = new JsonArray();
        store.find("inquiry", i -> i.get("demand_id").equals(demand.get("id"))).forEach(i -> inquiries.add(inquiry(i, true)));
        return inquiries;
    }

    /** getStadiumInquiries: the inquiries to the manager's stadiums of stadium_ids, newest first. */
    JsonElement getStadiumInquiries(Call call) {
        Set<Integer> stadiums = managedIds(call);
        JsonArray inquiries = new JsonArray();
        Handlers.page(newestFirst(store.find("inquiry", i -> stadiums.contains(number(i, "stadium_id")))),
                call.intParam("page", 0), call.intParam("page_size", 20)).forEach(i -> inquiries.add(inquiry(i, true)));
        return inquiries;
    }

    /**
     * updateInquiry: the stadium's manager answers an inquiry waiting for him (status 4 refuses it);
     * the customer is told (inquiry_update).
     */
    JsonElement updateInquiry(Call call) {
        JsonObject user = call.login();
        JsonObject inquiry = Handlers.found(store.get("inquiry", call.intParam("id", 0)));
        managed(user, number(inquiry, "stadium_id"));
        if (number(inquiry, "status") != 0) {
            throw new Failure(409, "inquiry already answered");
        }
        JsonObject fields = new JsonObject();
        fields.add("status", call.bodyObject().get("status"));
        fields.addProperty("update_time", System.currentTimeMillis());
        ChatHandlers.notice(store, "inquiry_update", user, null, List.of(number(inquiry, "user_id")));
        return one(inquiry(store.update("inquiry", inquiry.get("id").getAsInt(), fields), true));
    }

    /**
     * createOrder: the manager issues the order of an inquiry waiting for him, which is then
     * accepted; the customer has it to pay and is told (new_order). Another's stadium fails with
     * 403, an inquiry answered before with 409.
     */
    JsonElement createOrder(Call call) {
        JsonObject user = call.login();
        JsonObject body = call.bodyObject();
        JsonObject inquiry = Handlers.found(store.get("inquiry", number(body, "inquiry_id")));
        managed(user, number(inquiry, "stadium_id"));
        if (number(inquiry, "status") != 0) {
            throw new Failure(409, "inquiry already answered");
        }
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("status", 0);
        order.add("user_id", inquiry.get("user_id"));
        order.add("inquiry_id", inquiry.get("id"));
        order.add("stadium_id", inquiry.get("stadium_id"));
        for (String name : new String[]{"pay_amount", "start_time", "end_time", "number"}) {
            order.add(name, body.get(name));
        }
        order.addProperty("create_time", now);
        order = store.add("order", order);
        order = store.update("order", order.get("id").getAsInt(), code(order));
        JsonObject accepted = new JsonObject();
        accepted.addProperty("status", 1);
        accepted.addProperty("update_time", now);
        store.update("inquiry", inquiry.get("id").getAsInt(), accepted);
        ChatHandlers.notice(store, "new_order", user, null, List.of(number(inquiry, "user_id")));
        return one(order(order));
    }

    /** getOrders: the user's orders of a status, newest first. */
    JsonElement getOrders(Call call) {
        int user = call.login().get("id").getAsInt();
        int status = call.intParam("status", 0);
        return orders(call, o -> number(o, "user_id") == user && number(o, "status") == status);
    }

    /** getOrderStats: the number of the user's orders of each status 0, 1 and 2. */
    JsonElement getOrderStats(Call call) {
        int user = call.login().get("id").getAsInt();
        return stats(store.find("order", o -> number(o, "user_id") == user));
    }

    /** getOrder: an order, for its customer or its stadium's manager. */
    JsonElement getOrder(Call call) {
        int user = call.login().get("id").getAsInt();
        JsonObject order = Handlers.found(store.get("order", call.intParam("id", 0)));
        JsonObject stadium = store.get("stadium", number(order, "stadium_id"));
        if (number(order, "user_id") != user && (stadium == null || number(stadium, "manager_id") != user)) {
            throw new Failure(404, "not found");
        }
        return one(order(order));
    }

    /**
     * payOrder: the Alipay order text of the user's order waiting for payment. The order stays
     * unpaid: only the payment service's notice (paymentNotice) records a payment. Another status
     * fails with 409.
     */
    JsonElement payOrder(Call call) {
        int user = call.login().get("id").getAsInt();
        JsonObject order = Handlers.found(store.get("order", call.intParam("id", 0)));
        if (number(order, "user_id") != user) {
            throw new Failure(404, "not found");
        }
        if (number(order, "status") != 0) {
            throw new Failure(409, "order not waiting for payment");
        }
        JsonObject stadium = store.get("stadium", number(order, "stadium_id"));
        JsonObject reply = order(order);
        // Only out_trade_no, subject and total_fee go into this string, with no partner,
        // notify_url or sign fields, so it is less than a real Alipay order string and the Alipay
        // SDK would not accept it as one.
        reply.addProperty("alipay_string", String.format("out_trade_no=\"%s\"&subject=\"%s\"&total_fee=\"%s\"",
                text(order, "code"), stadium == null ? "" : text(stadium, "name"), order.get("pay_amount").getAsString()));
        return one(reply);
    }

    /**
     * The payment service's notice of a payment (Alipay's alipay_notify, which no app call sends:
     * only a test sends it, as the service would): trade_status TRADE_SUCCESS for out_trade_no,
     * the code of an order waiting for payment, records it paid with its inquiry and tells the
     * stadium's manager (order_paid). Any other notice fails with 404.
     */
    JsonElement paymentNotice(Call call) {
        JsonObject body = call.bodyObject();
        List<JsonObject> orders = store.find("order", o -> number(o, "status") == 0 && text(o, "code").equals(text(body, "out_trade_no")));
        if (orders.isEmpty() || !text(body, "trade_status").equals("TRADE_SUCCESS")) {
            throw new Failure(404, "no order waiting for payment");
        }
        JsonObject order = orders.get(0);
        JsonObject paid = new JsonObject();
        paid.addProperty("status", 1);
        store.update("order", order.get("id").getAsInt(), paid);
        paid.addProperty("status", 2);
        paid.addProperty("update_time", System.currentTimeMillis());
        store.update("inquiry", number(order, "inquiry_id"), paid);
        JsonObject stadium = Handlers.found(store.get("stadium", number(order, "stadium_id")));
        ChatHandlers.notice(store, "order_paid", store.get("user", number(order, "user_id")), null,
                List.of(number(stadium, "manager_id")));
        return new JsonObject();
    }

    /** getStadiumOrders: the orders of a status of the manager's stadiums of stadium_ids, newest first. */
    JsonElement getStadiumOrders(Call call) {
        Set<Integer> stadiums = managedIds(call);
        int status = call.intParam("status", 0);
        return orders(call, o -> stadiums.contains(number(o, "stadium_id")) && number(o, "status") == status);
    }

    /** getStadiumOrderStats: the number of orders of each status 0, 1 and 2 of the manager's stadiums. */
    JsonElement getStadiumOrderStats(Call call) {
        Set<Integer> stadiums = managedIds(call);
        return stats(store.find("order", o -> stadiums.contains(number(o, "stadium_id"))));
    }

    // What the handlers share

    /** A stadium with its sport, region and ground types. */
    private JsonObject stadium(JsonObject stadium) {
        JsonObject sport = store.get("sport", number(stadium, "sport_id"));
        JsonArray types = new JsonArray();
        if (sport != null && sport.has("stadium_types")) {
            for (JsonElement type : sport.getAsJsonArray("stadium_types")) {
                if (stadium.has("type_ids") && stadium.getAsJsonArray("type_ids").contains(type.getAsJsonObject().get("id"))) {
                    types.add(type);
                }
            }
        }
        stadium.add("types", types);
        stadium.add("sport", sport);
        stadium.add("region", store.get("region", number(stadium, "region_id")));
        return stadium;
    }

    /** A demand with its ground type, its number of stadiums asked and of stadiums that took it. */
    private JsonObject demand(JsonObject demand) {
        List<JsonObject> inquiries = store.find("inquiry", i -> i.get("demand_id").equals(demand.get("id")));
        demand.addProperty("inquiry_num", inquiries.size());
        demand.addProperty("order_num", inquiries.stream().filter(i -> number(i, "status") == 1 || number(i, "status") == 2).count());
        JsonObject sport = store.get("sport", number(demand, "sport_id"));
        if (sport != null && sport.has("stadium_types")) {
            for (JsonElement type : sport.getAsJsonArray("stadium_types")) {
                if (number(type.getAsJsonObject(), "id") == number(demand, "type_id")) {
                    demand.add("stadium_type", type);
                }
            }
        }
        return demand;
    }

    /** An inquiry with its stadium, demand, customer and, when asked and there is one, its order. */
    private JsonObject inquiry(JsonObject inquiry, boolean withOrder) {
        JsonObject stadium = store.get("stadium", number(inquiry, "stadium_id"));
        inquiry.add("stadium", stadium == null ? null : stadium(stadium));
        JsonObject demand = store.get("demand", number(inquiry, "demand_id"));
        inquiry.add("demand", demand == null ? null : demand(demand));
        JsonObject customer = store.get("user", number(inquiry, "user_id"));
        inquiry.add("user", customer == null ? null : common.profile(customer, null));
        List<JsonObject> orders = store.find("order", o -> o.get("inquiry_id").equals(inquiry.get("id")));
        if (withOrder && !orders.isEmpty()) {
            inquiry.add("order", orders.get(0));
        }
        return inquiry;
    }

    /** An order with its customer and its inquiry. */
    private JsonObject order(JsonObject order) {
        JsonObject customer = store.get("user", number(order, "user_id"));
        order.add("user", customer == null ? null : common.profile(customer, null));
        JsonObject inquiry = store.get("inquiry", number(order, "inquiry_id"));
        order.add("inquiry", inquiry == null ? null : inquiry(inquiry, false));
        return order;
    }

    /** The orders that pass the test, newest first, in the page the call asks for. */
    private JsonArray orders(Call call, java.util.function.Predicate<JsonObject> test) {
        JsonArray orders = new JsonArray();
        Handlers.page(newestFirst(store.find("order", test)), call.intParam("page", 0), call.intParam("page_size", 20))
                .forEach(o -> orders.add(order(o)));
        return orders;
    }

    /** The numbers of orders of status 0, 1 and 2 as order_num. */
    private static JsonObject stats(List<JsonObject> orders) {
        JsonObject counts = new JsonObject();
        for (int status = 0; status <= 2; status++) {
            int wanted = status;
            counts.addProperty(String.valueOf(status), orders.stream().filter(o -> number(o, "status") == wanted).count());
        }
        JsonObject stats = new JsonObject();
        stats.add("order_num", counts);
        return stats;
    }

    /** The stadium, when the user manages it; else a 403 failure. */
    private JsonObject managed(JsonObject user, int stadiumId) {
        JsonObject stadium = Handlers.found(store.get("stadium", stadiumId));
        if (number(stadium, "manager_id") != user.get("id").getAsInt()) {
            throw new Failure(403, "not the stadium's manager");
        }
        return stadium;
    }

    /** The ids of the call's stadium_ids (joined by commas) that the logged-in user manages. */
    private Set<Integer> managedIds(Call call) {
        int user = call.login().get("id").getAsInt();
        Set<Integer> ids = new HashSet<>();
        for (String id : String.valueOf(call.param("stadium_ids")).split(",")) {
            JsonObject stadium = id.trim().matches("\\d+") ? store.get("stadium", Integer.parseInt(id.trim())) : null;
            if (stadium != null && number(stadium, "manager_id") == user) {
                ids.add(stadium.get("id").getAsInt());
            }
        }
        return ids;
    }

    /** Whether the stadium lies in the region or in one of its districts. */
    private boolean inRegion(JsonObject stadium, int region) {
        JsonObject own = store.get("region", number(stadium, "region_id"));
        return number(stadium, "region_id") == region || own != null && number(own, "parent_id") == region;
    }

    /** The order's code: its creation day and id, e.g. SD20260101007. */
    private static JsonObject code(JsonObject order) {
        JsonObject fields = new JsonObject();
        fields.addProperty("code", String.format("SD%tY%<tm%<td%03d", order.get("create_time").getAsLong(), order.get("id").getAsInt()));
        return fields;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        items.sort(Comparator.comparingInt((JsonObject i) -> i.get("id").getAsInt()).reversed());
        return items;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    private static int number(JsonObject item, String name) {
        return item.has(name) && !item.get(name).isJsonNull() ? item.get(name).getAsInt() : 0;
    }

    private static String text(JsonObject item, String name) {
        return item.has(name) && !item.get(name).isJsonNull() ? item.get(name).getAsString() : "";
    }

    /** The number in text, or null when it is none (e.g. "null" for a location without a fix). */
    private static Double decimal(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
