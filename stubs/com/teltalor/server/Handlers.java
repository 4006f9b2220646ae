/*
 * Stand-in for the app's server side (not part of the app): one handler per call of
 * com.teltalor.api.ApiRequests, each answering from what the Store holds. register() lists the
 * routes; a new call adds its route there and its handler below.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.util.Comparator;
import java.util.List;

class Handlers {
    private final Store store;

    Handlers(Store store) {
        this.store = store;
    }

    void register(StandInServer server) {
        server.route("GET", "sport", this::getSportList);
        server.route("GET", "region", this::getRegions);
        server.route("GET", "region/{id}", this::getRegion);
        server.route("GET", "region/position", this::getRegionByPosition);
        server.route("GET", "app", this::getAppInfo);
        server.route("GET", "user", this::getFriendsByJid);
        server.route("GET", "user/{id}", this::getUserInfo);
        server.route("GET", "user/{id}/friend", this::getUserFriends);
        server.route("GET", "activity", this::getGroupActivities);
        server.route("GET", "activity/{id}", this::getActivity);
    }

    /** getSportList: every sport. */
    JsonElement getSportList(Call call) {
        return Store.array(store.all("sport"));
    }

    /** getRegionsByLevel, getRegionsByParent, getRegionList: regions of a level or a parent. */
    JsonElement getRegions(Call call) {
        int level = call.intParam("level", -1);
        int parent = call.intParam("parent_id", -1);
        List<JsonObject> regions = store.find("region", r -> (level < 0 || r.get("level").getAsInt() == level)
                && (parent < 0 || r.get("parent_id").getAsInt() == parent));
        regions.sort(Comparator.comparingInt(r -> r.get("order").getAsInt()));
        return Store.array(regions);
    }

    /** getRegion: one region by id. */
    JsonElement getRegion(Call call) {
        return Store.array(List.of(found(store.get("region", call.intParam("id", 0)))));
    }

    /** getRegionByPosition: the city whose name, or full name, the located city's name is. */
    JsonElement getRegionByPosition(Call call) {
        String name = call.param("name");
        List<JsonObject> cities = store.find("region", r -> r.get("level").getAsInt() == 2 && name != null
                && (name.equals(r.get("fullname").getAsString()) || name.startsWith(r.get("name").getAsString())));
        if (cities.isEmpty()) {
            throw new Failure(404, "no city " + name);
        }
        return Store.array(cities);
    }

    /** getAppInfo: the app versions, newest first, with the download address made absolute. */
    JsonElement getAppInfo(Call call) {
        List<JsonObject> versions = store.all("app");
        versions.sort(Comparator.comparingInt((JsonObject v) -> v.get("versionCode").getAsInt()).reversed());
        for (JsonObject version : versions) {
            String url = version.get("url").getAsString();
            if (!url.startsWith("http")) {
                version.addProperty("url", call.base() + url);
            }
        }
        return Store.array(versions);
    }

    /** getFriendsByJid: the user with the chat id. */
    JsonElement getFriendsByJid(Call call) {
        JsonArray users = new JsonArray();
        for (JsonObject user : store.find("user", u -> u.get("jid").getAsString().equals(call.param("jid")))) {
            users.add(profile(user, call.user()));
        }
        return users;
    }

    /**
     * getUserInfo: a user's profile with his groups and shows, and the viewer's alias for him as
     * getUserFriends gives it; the access token only for the user himself.
     */
    JsonElement getUserInfo(Call call) {
        JsonObject profile = profile(found(store.get("user", call.intParam("id", 0))), call.user());
        for (JsonObject link : store.find("friend", f -> call.user() != null && f.get("user_id").equals(call.user().get("id"))
                && f.get("friend_id").equals(profile.get("id")))) {
            profile.add("alias", link.get("alias"));
        }
        JsonArray users = new JsonArray();
        users.add(GroupsHandlers.groupsAndShows(store, profile));
        return users;
    }

    /** getUserFriends: the profiles of a user's friends, each with the user's alias for it. */
    JsonElement getUserFriends(Call call) {
        call.login();
        int id = call.intParam("id", 0);
        JsonArray friends = new JsonArray();
        for (JsonObject link : store.find("friend", f -> f.get("user_id").getAsInt() == id)) {
            JsonObject friend = store.get("user", link.get("friend_id").getAsInt());
            if (friend != null) {
                JsonObject profile = profile(friend, call.user());
                profile.add("alias", link.get("alias"));
                friends.add(profile);
            }
        }
        return friends;
    }

    /** getGroupActivities: a city's activities, newest first, in pages counted from 1. */
    JsonElement getGroupActivities(Call call) {
        int region = call.intParam("region_id", 0);
        List<JsonObject> found = store.find("activity", a -> region == 0 || a.get("region_id").getAsInt() == region);
        found.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed());
        JsonArray activities = new JsonArray();
        for (JsonObject activity : page(found, Math.max(1, call.intParam("page", 1)) - 1, call.intParam("page_size", 20))) {
            activities.add(activity(activity, call.user()));
        }
        return activities;
    }

    /** getActivity, getActivityDetail: one activity. */
    JsonElement getActivity(Call call) {
        JsonArray activities = new JsonArray();
        activities.add(activity(found(store.get("activity", call.intParam("id", 0))), call.user()));
        return activities;
    }

    // Shared by the handlers

    /** A user as others see him: no password, the token only for himself, region and sports filled in. */
    JsonObject profile(JsonObject user, JsonObject viewer) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        if (viewer == null || viewer.get("id").getAsInt() != user.get("id").getAsInt()) {
            profile.remove("access_token");
        }
        if (user.has("region_id")) {
            JsonObject region = store.get("region", user.get("region_id").getAsInt());
            if (region != null) {
                profile.add("region", region);
                profile.add("region_name", region.get("name"));
            }
        }
        JsonArray sports = new JsonArray();
        if (user.has("sport_ids")) {
            for (JsonElement id : user.getAsJsonArray("sport_ids")) {
                JsonObject sport = store.get("sport", id.getAsInt());
                if (sport != null) {
                    sports.add(sport);
                }
            }
        }
        profile.add("sports", sports);
        return profile;
    }

    /** An activity with its creator's profile. */
    JsonObject activity(JsonObject activity, JsonObject viewer) {
        JsonObject creator = store.get("user", activity.get("creator_id").getAsInt());
        if (creator != null) {
            activity.add("create_user", profile(creator, viewer));
        }
        // The viewer's registration: is_member 1 and its review status as is_signer
        for (JsonObject member : store.find("member", m -> viewer != null && m.get("activity_id").equals(activity.get("id"))
                && m.get("user_id").equals(viewer.get("id")))) {
            activity.addProperty("is_member", 1);
            activity.add("is_signer", member.get("status"));
        }
        ActivitiesHandlers.viewed(store, activity, viewer);
        // Its album: the pictures of its shows (image_num) and the first of the newest show's (newest_image)
        List<JsonObject> shows = store.find("show", s -> s.has("activity_id") && s.get("activity_id").equals(activity.get("id")));
        shows.sort(Comparator.comparingLong((JsonObject s) -> s.get("time").getAsLong()).reversed());
        int images = 0;
        activity.remove("newest_image");
        for (JsonObject show : shows) {
            JsonArray pictures = show.getAsJsonArray("images");
            if (images == 0 && pictures.size() > 0) {
                activity.add("newest_image", pictures.get(0));
            }
            images += pictures.size();
        }
        activity.addProperty("image_num", images);
        return activity;
    }

    /** The items of page number (from 0) of the given size. */
    static List<JsonObject> page(List<JsonObject> items, int page, int size) {
        int from = Math.min(items.size(), Math.max(0, page) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    /** The call's page of the items: "page" counts from 1 (less gives the first), "page_size" is 20 unless given. */
    static List<JsonObject> page(List<JsonObject> items, Call call) {
        return page(items, Math.max(1, call.intParam("page", 1)) - 1, call.intParam("page_size", 20));
    }

    /** The object, or a 404 failure when there is none. */
    static JsonObject found(JsonObject item) {
        if (item == null) {
            throw new Failure(404, "not found");
        }
        return item;
    }
}
