/*
 * Stand-in for the app's server side (not part of the app): the handlers of the calls that join
 * and pay for activities (quota, trades, refunds, the payment signature), of the event screens
 * (registrations, a user's groups for an event, an event's news and shows), and a stand-in of
 * WeChat's unified-order address that answers every order as not paid. Each answers from what the
 * Store holds, as Handlers does; seed-pay.json holds their seed.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PayHandlers {
    /** Status text of a coupon still to be used, and of a refunded one. */
    static final String UNUSED = "待消费";
    static final String REFUNDED = "已退订";

    private final Store store;
    private final Handlers common;

    PayHandlers(Store store) {
        this.store = store;
        this.common = new Handlers(store);
    }

    void register(StandInServer server) {
        server.route("GET", "goods/{id}/quota", this::getCouponsQuantity);
        server.route("POST", "trade", this::createTrade);
        server.route("GET", "trade", this::getTrades);
        server.route("GET", "trade/{id}", this::getTrade);
        server.route("PUT", "trade/{id}", this::updateTradeQuantity);
        server.route("POST", "payment/sign", this::signPayment);
        server.route("POST", "pay/unifiedorder", this::unifiedOrder);
        server.route("GET", "activity/{id}/member", this::getActivityMembers);
        server.route("POST", "activity/{id}/member", this::saveActivityMember);
        server.route("PUT", "activity/{id}/member", this::updateActivityMember);
        server.route("DELETE", "activity/{id}/member", this::cancelActivityMember);
        server.route("GET", "activity/{id}/group", this::getEventGroups);
        server.route("GET", "activity/{id}/news", this::getActivityArticles);
        server.route("GET", "activity/{id}/show", this::getActivityShows);
    }

    /**
     * getCouponsQuantity: whether count tickets of an activity may be booked: pay_quantity_enable
     * when count reaches the activity's least quantity, max_pay_quantity_enable when the tickets
     * left (pay_quota less member_num) cover it.
     */
    JsonElement getCouponsQuantity(Call call) {
        call.login();
        JsonObject activity = Handlers.found(store.get("activity", call.intParam("id", 0)));
        int count = call.intParam("count", 1);
        JsonObject quota = new JsonObject();
        quota.addProperty("pay_quantity_enable", count >= Math.max(1, number(activity, "min_pay_quantity")) ? 1 : 0);
        quota.addProperty("max_pay_quantity_enable", count <= left(activity) ? 1 : 0);
        JsonArray reply = new JsonArray();
        reply.add(quota);
        return reply;
    }

    /**
     * createTrade: books quantity tickets of a free activity (goods_id) for the user: a trade with a
     * coupon per ticket; the tickets count as the activity's members. More than are left fails
     * with 409; a paid activity is booked only through a payment, so it fails with 402.
     */
    JsonElement createTrade(Call call) {
        JsonObject user = call.login();
        JsonObject body = call.bodyObject();
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 0;
        JsonObject activity = Handlers.found(store.get("activity", body.has("goods_id") ? body.get("goods_id").getAsInt() : 0));
        if (activity.has("cost") && activity.get("cost").getAsDouble() != 0) {
            throw new Failure(402, "not paid");
        }
        if (quantity < 1 || quantity > left(activity)) {
            throw new Failure(409, "quantity over the quota");
        }
        long now = System.currentTimeMillis();
        JsonObject trade = new JsonObject();
        trade.addProperty("user_id", user.get("id").getAsInt());
        trade.add("activity_id", activity.get("id"));
        trade.add("activity_name", activity.get("name"));
        trade.addProperty("cover_image", activity.has("cover_image") ? activity.get("cover_image").getAsString() : "");
        trade.addProperty("phone_num", body.has("mobile") ? body.get("mobile").getAsString() : "");
        trade.addProperty("quantity", quantity);
        trade.addProperty("avaliable_quantity", quantity);
        trade.addProperty("cancel_quantity", 0);
        trade.addProperty("cancel_fee", 0);
        trade.addProperty("total_fee", 0);
        trade.addProperty("create_time", now);
        trade.add("expire_time", activity.has("end_time") ? activity.get("end_time") : new JsonPrimitive(now));
        trade = store.add("trade", trade);
        int id = trade.get("id").getAsInt();
        JsonObject fields = new JsonObject();
        fields.addProperty("out_trade_no", String.format("T%d%06d", now / 1000, id));
        JsonArray coupons = new JsonArray();
        for (int i = 1; i <= quantity; i++) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("captcha", String.format("%06d%02d", id, i));
            coupon.addProperty("show_status_txt", UNUSED);
            coupons.add(coupon);
        }
        fields.add("coupons", coupons);
        trade = store.update("trade", id, fields);
        addMembers(activity, user, quantity);
        return one(trade);
    }

    /**
     * getTrades, getTradeByOutTradeNo: the user's trades, newest first, in pages counted from 1;
     * with out_trade_no only that trade, or 404 when the user has none of that number.
     */
    JsonElement getTrades(Call call) {
        int userId = call.login().get("id").getAsInt();
        String outTradeNo = call.param("out_trade_no");
        List<JsonObject> trades = store.find("trade", t -> t.get("user_id").getAsInt() == userId
                && (outTradeNo == null || outTradeNo.equals(t.get("out_trade_no").getAsString())));
        if (outTradeNo != null) {
            if (trades.isEmpty()) {
                throw new Failure(404, "no trade " + outTradeNo);
            }
            return Store.array(trades);
        }
        trades.sort(Comparator.comparingInt((JsonObject t) -> t.get("id").getAsInt()).reversed());
        return Store.array(Handlers.page(trades, call));
    }

    /** getTrade: one of the user's trades. */
    JsonElement getTrade(Call call) {
        return one(own(call));
    }

    /**
     * updateTradeQuantity: refunds quantity of the trade's unused coupons at the trade's price per
     * coupon; more than are unused fails with 409. The tickets go back to the activity.
     */
    JsonElement updateTradeQuantity(Call call) {
        JsonObject trade = own(call);
        JsonObject body = call.bodyObject();
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 0;
        int available = trade.get("avaliable_quantity").getAsInt();
        if (quantity < 1 || quantity > available) {
            throw new Failure(409, "only " + available + " coupons to refund");
        }
        int refunded = 0;
        JsonArray coupons = trade.getAsJsonArray("coupons");
        for (int i = coupons.size() - 1; i >= 0 && refunded < quantity; i--) {
            JsonObject coupon = coupons.get(i).getAsJsonObject();
            if (UNUSED.equals(coupon.get("show_status_txt").getAsString())) {
                coupon.addProperty("show_status_txt", REFUNDED);
                refunded++;
            }
        }
        double price = trade.get("total_fee").getAsDouble() / trade.get("quantity").getAsInt();
        JsonObject fields = new JsonObject();
        fields.add("coupons", coupons);
        fields.addProperty("avaliable_quantity", available - quantity);
        fields.addProperty("cancel_quantity", trade.get("cancel_quantity").getAsInt() + quantity);
        fields.addProperty("cancel_fee", trade.get("cancel_fee").getAsDouble() + price * quantity);
        trade = store.update("trade", trade.get("id").getAsInt(), fields);
        JsonObject activity = store.get("activity", trade.get("activity_id").getAsInt());
        if (activity != null) {
            JsonObject count = new JsonObject();
            count.addProperty("member_num", Math.max(0, number(activity, "member_num") - quantity));
            store.update("activity", activity.get("id").getAsInt(), count);
        }
        return one(trade);
    }

    /**
     * signPayment: the server's signature of an order text (here a digest of it, standing in for
     * the merchant key's signature). The order is kept as not paid: only the payment service's
     * notice could record a payment, and there is none here.
     */
    JsonElement signPayment(Call call) {
        JsonObject user = call.login();
        String content = call.bodyObject().has("content") ? call.bodyObject().get("content").getAsString() : "";
        if (content.isEmpty()) {
            throw new Failure(400, "no order");
        }
        JsonObject order = new JsonObject();
        order.add("user_id", user.get("id"));
        order.addProperty("out_trade_no", field(content, "out_trade_no=\"([^\"]*)\""));
        order.addProperty("body", field(content, "body=\"([^\"]*)\""));
        order.addProperty("total_fee", field(content, "total_fee=\"([^\"]*)\""));
        order.addProperty("paid", 0);
        store.add("payment_order", order);
        JsonObject signature = new JsonObject();
        signature.addProperty("sign", Base64.getEncoder().encodeToString(digest(content)));
        return one(signature);
    }

    /**
     * WeChat's unified-order address (the setting teltalor.wxpay points here): keeps the posted
     * order and answers it as not paid, in the service's XML form.
     */
    JsonElement unifiedOrder(Call call) {
        String xml = call.body.isJsonPrimitive() ? call.body.getAsString() : "";
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", field(xml, "<out_trade_no>([^<]*)<"));
        order.addProperty("body", field(xml, "<body>([^<]*)<"));
        order.addProperty("attach", field(xml, "<attach>([^<]*)<"));
        order.addProperty("total_fee", field(xml, "<total_fee>([^<]*)<"));
        order.addProperty("paid", 0);
        store.add("wxpay_order", order);
        // Every posted order gets result_code FAIL with err_code NOTPAY and no prepay_id, and its
        // sign field is never read or checked here. WeChat Pay's unified order checks the sign and
        // answers a valid order with a prepay_id for the client to pay with.
        return new JsonPrimitive("<xml><return_code>SUCCESS</return_code><result_code>FAIL</result_code>"
                + "<err_code>NOTPAY</err_code><err_code_des>not paid</err_code_des></xml>");
    }

    /**
     * getActivityMembers: an activity's registrations with their users, the viewer's own first;
     * the contact's mobile and email only for the activity's creator and the member himself.
     */
    JsonElement getActivityMembers(Call call) {
        int activityId = call.intParam("id", 0);
        JsonObject activity = Handlers.found(store.get("activity", activityId));
        int viewer = call.user() == null ? 0 : call.user().get("id").getAsInt();
        List<JsonObject> members = store.find("member", m -> m.get("activity_id").getAsInt() == activityId);
        members.sort(Comparator.comparingInt((JsonObject m) -> m.get("user_id").getAsInt() == viewer ? 0 : 1));
        JsonArray reply = new JsonArray();
        for (JsonObject member : members) {
            if (viewer != number(activity, "creator_id") && viewer != member.get("user_id").getAsInt()) {
                member.remove("phone_num");
                member.remove("contact_email");
            }
            JsonObject user = store.get("user", member.get("user_id").getAsInt());
            if (user != null) {
                member.add("user", common.profile(user, call.user()));
            }
            reply.add(member);
        }
        return reply;
    }

    /**
     * saveActivityMember: signs the user up for an event with the registration sent; it waits for
     * review (status -1), and its creator is told (USER_SIGN_ACTIVITY). A second sign-up fails with 409.
     */
    JsonElement saveActivityMember(Call call) {
        JsonObject user = call.login();
        JsonObject activity = Handlers.found(store.get("activity", call.intParam("id", 0)));
        if (member(activity, user) != null) {
            throw new Failure(409, "already signed up");
        }
        JsonObject registration = registration(call.bodyObject());
        registration.add("activity_id", activity.get("id"));
        registration.add("user_id", user.get("id"));
        registration.addProperty("status", -1);
        ChatHandlers.notice(store, "USER_SIGN_ACTIVITY", user, null, List.of(number(activity, "creator_id")), "activity", activity);
        return one(store.add("member", registration));
    }

    /** updateActivityMember: changes the user's registration; it goes back to review. */
    JsonElement updateActivityMember(Call call) {
        JsonObject user = call.login();
        JsonObject activity = Handlers.found(store.get("activity", call.intParam("id", 0)));
        JsonObject member = Handlers.found(member(activity, user));
        JsonObject fields = registration(call.bodyObject());
        fields.addProperty("status", -1);
        return one(store.update("member", member.get("id").getAsInt(), fields));
    }

    /** saveActivityMember with no registration: cancels the user's registration. */
    JsonElement cancelActivityMember(Call call) {
        JsonObject user = call.login();
        JsonObject activity = Handlers.found(store.get("activity", call.intParam("id", 0)));
        JsonObject member = Handlers.found(member(activity, user));
        store.remove("member", m -> m.get("id").getAsInt() == member.get("id").getAsInt());
        return new JsonArray();
    }

    /**
     * getEventGroups: the groups the user belongs to, each with his role, whether it is signed up
     * for the event (in_event) and the review status of its sign-up (apply_status).
     */
    JsonElement getEventGroups(Call call) {
        int userId = call.login().get("id").getAsInt();
        int activityId = Handlers.found(store.get("activity", call.intParam("id", 0))).get("id").getAsInt();
        JsonArray reply = new JsonArray();
        for (JsonObject link : store.find("group_member", m -> m.get("user_id").getAsInt() == userId)) {
            JsonObject group = store.get("group", link.get("group_id").getAsInt());
            if (group == null) {
                continue;
            }
            int groupId = group.get("id").getAsInt();
            List<JsonObject> entries = store.find("event_group", e -> e.get("activity_id").getAsInt() == activityId
                    && e.get("group_id").getAsInt() == groupId);
            group.add("role", link.get("role"));
            group.addProperty("member_num", store.find("group_member", m -> m.get("group_id").getAsInt() == groupId).size());
            group.addProperty("in_event", entries.isEmpty() ? 0 : 1);
            group.addProperty("apply_status", entries.isEmpty() ? 0 : entries.get(0).get("status").getAsInt());
            reply.add(group);
        }
        return reply;
    }

    /** getActivityArticles: an event's news (dated yyyy-MM-dd), newest first, in pages counted from 1. */
    JsonElement getActivityArticles(Call call) {
        int activityId = call.intParam("id", 0);
        List<JsonObject> news = store.find("activity_news", n -> n.get("activity_id").getAsInt() == activityId);
        news.sort(Comparator.comparing((JsonObject n) -> n.get("time").getAsString()).reversed());
        return Store.array(Handlers.page(news, call));
    }

    /** getActivityShows: the shows posted to an activity, newest first, each with its author. */
    JsonElement getActivityShows(Call call) {
        int activityId = call.intParam("id", 0);
        List<JsonObject> shows = store.find("show", s -> s.has("activity_id") && s.get("activity_id").getAsInt() == activityId);
        shows.sort(Comparator.comparingInt((JsonObject s) -> s.get("id").getAsInt()).reversed());
        JsonArray reply = new JsonArray();
        for (JsonObject show : Handlers.page(shows, call)) {
            JsonObject user = store.get("user", show.get("user_id").getAsInt());
            if (user != null) {
                show.add("user", common.profile(user, call.user()));
            }
            reply.add(show);
        }
        return reply;
    }

    // Shared by the handlers

    /** The trade of the path's id, when it is the user's; else 404. */
    private JsonObject own(Call call) {
        int userId = call.login().get("id").getAsInt();
        JsonObject trade = Handlers.found(store.get("trade", call.intParam("id", 0)));
        if (trade.get("user_id").getAsInt() != userId) {
            throw new Failure(404, "not found");
        }
        return trade;
    }

    /** The tickets of an activity not yet booked. */
    private static int left(JsonObject activity) {
        return number(activity, "pay_quota") - number(activity, "member_num");
    }

    /**
     * Counts quantity more members of the activity and registers the user, once, as signed up, which
     * its creator is told (USER_SIGN_ACTIVITY).
     */
    private void addMembers(JsonObject activity, JsonObject user, int quantity) {
        JsonObject count = new JsonObject();
        count.addProperty("member_num", number(activity, "member_num") + quantity);
        store.update("activity", activity.get("id").getAsInt(), count);
        if (member(activity, user) == null) {
            JsonObject member = new JsonObject();
            member.add("activity_id", activity.get("id"));
            member.add("user_id", user.get("id"));
            member.addProperty("status", 0);
            member.add("contact", user.get("name"));
            member.add("phone_num", user.get("mobile"));
            store.add("member", member);
            ChatHandlers.notice(store, "USER_SIGN_ACTIVITY", user, null, List.of(number(activity, "creator_id")), "activity", activity);
        }
    }

    /** The user's registration for the activity, or null. */
    private JsonObject member(JsonObject activity, JsonObject user) {
        List<JsonObject> found = store.find("member", m -> m.get("activity_id").getAsInt() == activity.get("id").getAsInt()
                && m.get("user_id").getAsInt() == user.get("id").getAsInt());
        return found.isEmpty() ? null : found.get(0);
    }

    /** The fields of a registration that the user fills in. */
    private static JsonObject registration(JsonObject body) {
        JsonObject fields = new JsonObject();
        for (String name : new String[] {"contact", "phone_num", "contact_email", "team_name"}) {
            if (body.has(name)) {
                fields.add(name, body.get(name));
            }
        }
        return fields;
    }

    private static int number(JsonObject item, String name) {
        return item.has(name) && !item.get(name).isJsonNull() ? item.get(name).getAsInt() : 0;
    }

    private static JsonArray one(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    /** The first group of the pattern in text, or "". */
    private static String field(String text, String pattern) {
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
