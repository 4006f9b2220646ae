/*
 * Stand-in for the app's server side (not part of the app): the handlers of the home screen's
 * activity lists and searches, answering from the activities the Store holds and the sign-ups
 * ("member") and subscriptions ("subscription") stored with them.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltalor.server.StandInServer.Call;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class HomeHandlers {
    private final Store store;
    private final Handlers shared;

    HomeHandlers(Store store) {
        this.store = store;
        this.shared = new Handlers(store);
    }

    void register(StandInServer server) {
        server.route("GET", "activity/list", this::getActivities);
        server.route("GET", "activity/search", this::searchActivities);
        server.route("GET", "activity/recommend", this::getRecommendedActivities);
    }

    /**
     * getActivities: list_type 0 the activities and 7 the events (with event 1), 1 those the user
     * "id" created, 2 those he signed up for, 3 those he subscribed to, 6 created or signed up
     * for, 5 those of the group "id"; a keyword narrows by name. Pages count from 0.
     */
    JsonElement getActivities(Call call) {
        int id = call.intParam("id", 0);
        List<Integer> joined = activityIds("member", id);
        List<Integer> subscribed = activityIds("subscription", id);
        Predicate<JsonObject> inList;
        switch (call.intParam("list_type", 0)) {
            case 1:
                inList = a -> a.get("creator_id").getAsInt() == id;
                break;
            case 2:
                inList = a -> joined.contains(a.get("id").getAsInt());
                break;
            case 3:
                inList = a -> subscribed.contains(a.get("id").getAsInt());
                break;
            case 5:
                inList = a -> a.has("group_id") && a.get("group_id").getAsInt() == id;
                break;
            case 6:
                inList = a -> a.get("creator_id").getAsInt() == id || joined.contains(a.get("id").getAsInt());
                break;
            default:
                int type = call.intParam("event", 0) == 1 ? 1 : 0;
                inList = a -> a.get("type").getAsInt() == type;
                break;
        }
        String keyword = call.param("keyword");
        return answer(store.find("activity", a -> inList.test(a) && named(a, keyword)),
                call.intParam("page", 0), call);
    }

    /**
     * searchActivities, searchActivitiesByKeyword: the activities whose name holds the keyword,
     * of sport_id (0 for any) or one of the comma-separated sports, starting on the day "time"
     * (yyyy-MM-dd) and of the type asked. Pages count from 1.
     */
    JsonElement searchActivities(Call call) {
        String keyword = call.param("keyword");
        int sport = call.intParam("sport_id", 0);
        List<String> sports = call.param("sports") == null ? null : Arrays.asList(call.param("sports").split(","));
        String day = call.param("time");
        int type = call.intParam("type", -1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<JsonObject> found = store.find("activity", a -> named(a, keyword)
                && (sport == 0 || a.get("sport_id").getAsInt() == sport)
                && (sports == null || sports.contains(a.get("sport_id").getAsString()))
                && (day == null || day.equals(format.format(new Date(a.get("start_time").getAsLong()))))
                && (type < 0 || a.get("type").getAsInt() == type));
        return answer(found, call.intParam("page", 1) - 1, call);
    }

    /** getRecommendedActivities: the activities marked recommended. Pages count from 1. */
    JsonElement getRecommendedActivities(Call call) {
        List<JsonObject> found = store.find("activity", a -> a.has("recommended") && a.get("recommended").getAsInt() == 1);
        return answer(found, call.intParam("page", 1) - 1, call);
    }

    /** The ids of the activities that the user has a row of the kind for. */
    private List<Integer> activityIds(String kind, int userId) {
        return store.find(kind, r -> r.get("user_id").getAsInt() == userId).stream()
                .map(r -> r.get("activity_id").getAsInt()).toList();
    }

    private static boolean named(JsonObject activity, String keyword) {
        return keyword == null || keyword.isEmpty() || activity.get("name").getAsString().contains(keyword);
    }

    /** Page number page (from 0) of the activities, newest first, each with its creator. */
    private JsonArray answer(List<JsonObject> found, int page, Call call) {
        found.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed());
        JsonArray activities = new JsonArray();
        for (JsonObject activity : Handlers.page(found, page, call.intParam("page_size", 20))) {
            activities.add(shared.activity(activity, call.user()));
        }
        return activities;
    }
}
