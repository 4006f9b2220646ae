/*
 * Stand-in for the app's server side (not part of the app): the handlers of the calls of the
 * user's own pages (a user's activities, events, sports, album and shows, changes to the user's
 * profile and password, feedback). Each answers from what the Store holds, as Handlers does;
 * seed-mine.json holds their seed.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class MineHandlers {
    private final Store store;
    private final Handlers common;

    MineHandlers(Store store) {
        this.store = store;
        this.common = new Handlers(store);
    }

    void register(StandInServer server) {
        server.route("PUT", "user", this::updateUser);
        server.route("GET", "user/{id}/sport", this::getUserSports);
        server.route("GET", "user/{id}/activity", this::getUserActivities);
        server.route("GET", "user/{id}/event", this::getUserEvents);
        server.route("GET", "user/{id}/album", this::getUserShows);
        server.route("GET", "user/{id}/show", this::getUserShows);
        server.route("POST", "feedback", this::submitFeedback);
    }

    /**
     * updateUser: sets the fields sent on the logged-in user and answers the profile. A password
     * change (old_password, new_password) needs the stored password, else 400; sport_ids comes as
     * "1,2,3".
     */
    JsonElement updateUser(Call call) {
        JsonObject user = call.login();
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> field : call.bodyObject().entrySet()) {
            String name = field.getKey();
            JsonElement value = field.getValue();
            if (name.equals("old_password") || name.equals("id") || name.equals("access_token")) {
                continue;
            } else if (name.equals("new_password")) {
                JsonElement old = call.bodyObject().get("old_password");
                if (old == null || !user.has("password") || !user.get("password").equals(old)) {
                    throw new Failure(400, "wrong old password");
                }
                fields.add("password", value);
            } else if (name.equals("sport_ids") && value.isJsonPrimitive()) {
                JsonArray ids = new JsonArray();
                for (String id : value.getAsString().split(",")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(Integer.parseInt(id.trim()));
                    }
                }
                if (ids.size() == 0) {
                    throw new Failure(400, "no sport");
                }
                fields.add("sport_ids", ids);
            } else if (name.equals("name") && value.getAsString().trim().isEmpty()) {
                throw new Failure(400, "empty name");
            } else if (name.equals("region_id") && store.get("region", value.getAsInt()) == null) {
                throw new Failure(404, "no region " + value);
            } else {
                fields.add(name, value);
            }
        }
        JsonArray users = new JsonArray();
        users.add(common.profile(store.update("user", user.get("id").getAsInt(), fields), user));
        return users;
    }

    /** getUserSports: the sports a user is interested in. */
    JsonElement getUserSports(Call call) {
        return common.profile(Handlers.found(store.get("user", call.intParam("id", 0))), null).get("sports");
    }

    /**
     * getUserActivities, getUserJoinedActivities, getUserLaunchedActivities: the activities a user
     * signed up for (joined=1), created (launched=1), or both, newest first, in pages from 1.
     */
    JsonElement getUserActivities(Call call) {
        int userId = Handlers.found(store.get("user", call.intParam("id", 0))).get("id").getAsInt();
        boolean joined = call.intParam("joined", 0) == 1;
        boolean launched = call.intParam("launched", 0) == 1;
        Predicate<JsonObject> created = a -> a.get("creator_id").getAsInt() == userId;
        Predicate<JsonObject> member = a -> !store.find("member", m -> m.get("user_id").getAsInt() == userId
                && m.get("activity_id").getAsInt() == a.get("id").getAsInt()).isEmpty();
        Predicate<JsonObject> test = joined ? member : launched ? created : created.or(member);
        JsonArray activities = new JsonArray();
        for (JsonObject activity : newest(store.find("activity", test), call)) {
            activities.add(common.activity(activity, call.user()));
        }
        return activities;
    }

    /** getUserEvents: the events (activities of type 1) a user signed up for, newest first. */
    JsonElement getUserEvents(Call call) {
        int userId = call.intParam("id", 0);
        List<JsonObject> events = store.find("activity", a -> a.get("type").getAsInt() == 1
                && !store.find("member", m -> m.get("user_id").getAsInt() == userId
                && m.get("activity_id").getAsInt() == a.get("id").getAsInt()).isEmpty());
        return Store.array(newest(events, call));
    }

    /**
     * getUserAlbum, getUserShowsPage: a user's shows, newest first (those the user hid only to
     * himself), each with its author, claps ("showclap"), comment count and the caller's clap.
     */
    JsonElement getUserShows(Call call) {
        int userId = Handlers.found(store.get("user", call.intParam("id", 0))).get("id").getAsInt();
        int viewer = call.user() == null ? 0 : call.user().get("id").getAsInt();
        JsonArray shows = new JsonArray();
        for (JsonObject show : newest(store.find("show", s -> s.get("user_id").getAsInt() == userId
                && (viewer == userId || !s.has("on_display") || s.get("on_display").getAsInt() != 2)), call)) {
            int id = show.get("id").getAsInt();
            show.add("user", common.profile(store.get("user", userId), call.user()));
            JsonArray claps = new JsonArray();
            int clapped = 0;
            for (JsonObject clap : store.find("showclap", c -> c.get("show_id").getAsInt() == id)) {
                clap.add("user", common.profile(store.get("user", clap.get("user_id").getAsInt()), null));
                claps.add(clap);
                clapped = clap.get("user_id").getAsInt() == viewer ? 1 : clapped;
            }
            show.addProperty("clapped", clapped);
            show.add("claps", claps);
            show.addProperty("clap_num", claps.size());
            show.addProperty("comment_num", store.find("showcomment", c -> c.get("show_id").getAsInt() == id).size());
            shows.add(show);
        }
        return shows;
    }

    /** submitFeedback: keeps the logged-in user's text and the names of the uploaded images. */
    JsonElement submitFeedback(Call call) {
        JsonObject feedback = call.bodyObject();
        if (!feedback.has("content") || feedback.get("content").getAsString().trim().isEmpty()) {
            throw new Failure(400, "empty feedback");
        }
        feedback.addProperty("user_id", call.login().get("id").getAsInt());
        store.add("feedback", feedback);
        return new JsonPrimitive(200);
    }

    /** The page asked for (page from 1, page_size) of items, highest id first. */
    private static List<JsonObject> newest(List<JsonObject> items, Call call) {
        items.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed());
        return Handlers.page(items, call);
    }
}
