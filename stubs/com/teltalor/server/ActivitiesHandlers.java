/*
 * Stand-in for the app's server side (not part of the app): the handlers of the activity detail,
 * comment, create, edit and contact calls and of the sports' poster pictures. Each answers from
 * what the Store holds, as Handlers does: comments ("activitycomment"), subscriptions
 * ("subscription"), contacts ("contact") and posters ("sportcover"); seed-activities.json holds
 * their seed.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ActivitiesHandlers {
    private final Store store;
    private final Handlers common;

    ActivitiesHandlers(Store store) {
        this.store = store;
        this.common = new Handlers(store);
    }

    void register(StandInServer server) {
        server.route("POST", "activity", this::createActivity);
        server.route("PUT", "activity/{id}", this::updateActivity);
        server.route("POST", "activity/{id}/subscription", this::subscribe);
        server.route("DELETE", "activity/{id}/subscription", this::unsubscribe);
        server.route("POST", "activity/{id}/contact", this::recordContact);
        server.route("GET", "activity/{id}/comment", this::getActivityComments);
        server.route("POST", "activity/{id}/comment", this::createActivityComment);
        server.route("DELETE", "activity/{id}/comment/{commentId}", this::deleteActivityComment);
        server.route("GET", "sport/{id}/cover", this::getSportCoverImages);
    }

    /**
     * What an activity holds for one viewer, added by Handlers.activity: its comments, newest
     * first, their count, and whether the viewer subscribed to it.
     */
    static void viewed(Store store, JsonObject activity, JsonObject viewer) {
        int id = activity.get("id").getAsInt();
        ActivitiesHandlers handlers = new ActivitiesHandlers(store);
        JsonArray comments = new JsonArray();
        for (JsonObject comment : handlers.comments(id)) {
            comments.add(handlers.comment(comment, viewer));
        }
        activity.add("comments", comments);
        activity.addProperty("comment_num", comments.size());
        activity.addProperty("is_subscribed", viewer != null && !store.find("subscription", s -> s.get("activity_id").getAsInt() == id
                && s.get("user_id").getAsInt() == viewer.get("id").getAsInt()).isEmpty() ? 1 : 0);
    }

    /** createActivity: stores the user's new activity, with no members yet. */
    JsonElement createActivity(Call call) {
        JsonObject user = call.login();
        JsonObject activity = call.bodyObject();
        activity.remove("id");
        if (!activity.has("name") || !activity.has("start_time")) {
            throw new Failure(400, "name and start_time are needed");
        }
        activity.addProperty("creator_id", user.get("id").getAsInt());
        activity.addProperty("create_time", System.currentTimeMillis());
        activity.addProperty("member_num", 0);
        activity.addProperty("time_txt", timeText(activity.get("start_time").getAsLong()));
        return one(store.add("activity", activity), user);
    }

    /** updateActivity: sets the fields sent on an activity of the user's own. */
    JsonElement updateActivity(Call call) {
        JsonObject user = call.login();
        JsonObject activity = Handlers.found(store.get("activity", call.intParam("id", 0)));
        if (activity.get("creator_id").getAsInt() != user.get("id").getAsInt()) {
            throw new Failure(403, "not yours");
        }
        JsonObject fields = call.bodyObject();
        for (String kept : new String[] {"creator_id", "create_time", "member_num"}) {
            fields.remove(kept);
        }
        if (fields.has("start_time") && fields.get("start_time").isJsonPrimitive()) {
            fields.addProperty("time_txt", timeText(fields.get("start_time").getAsLong()));
        }
        return one(store.update("activity", activity.get("id").getAsInt(), fields), user);
    }

    /** The time text of an activity as the seeded ones read, "2030年1月1日 08:00", from its start time. */
    static String timeText(long startTime) {
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(new Date(startTime));
    }

    /** updateActivitySubscription (collect): the user subscribes to an activity once. */
    JsonElement subscribe(Call call) {
        JsonObject user = call.login();
        int activity = Handlers.found(store.get("activity", call.intParam("id", 0))).get("id").getAsInt();
        if (store.find("subscription", s -> s.get("activity_id").getAsInt() == activity
                && s.get("user_id").getAsInt() == user.get("id").getAsInt()).isEmpty()) {
            JsonObject subscription = new JsonObject();
            subscription.addProperty("activity_id", activity);
            subscription.addProperty("user_id", user.get("id").getAsInt());
            store.add("subscription", subscription);
        }
        return new JsonObject();
    }

    /** updateActivitySubscription (uncollect): 404 when the user had not subscribed. */
    JsonElement unsubscribe(Call call) {
        JsonObject user = call.login();
        int activity = call.intParam("id", 0);
        if (store.remove("subscription", s -> s.get("activity_id").getAsInt() == activity
                && s.get("user_id").getAsInt() == user.get("id").getAsInt()) == 0) {
            throw new Failure(404, "not subscribed");
        }
        return new JsonObject();
    }

    /** recordContact: notes that the user contacted the creator; counts as a wish (desire_num). */
    JsonElement recordContact(Call call) {
        JsonObject user = call.login();
        JsonObject activity = Handlers.found(store.get("activity", call.intParam("id", 0)));
        int id = activity.get("id").getAsInt();
        JsonObject contact = new JsonObject();
        contact.addProperty("activity_id", id);
        contact.addProperty("user_id", user.get("id").getAsInt());
        store.add("contact", contact);
        JsonObject fields = new JsonObject();
        fields.addProperty("desire_num", store.find("contact", c -> c.get("activity_id").getAsInt() == id).size());
        store.update("activity", id, fields);
        return new JsonObject();
    }

    /** getActivityComments: an activity's comments, newest first, in pages counted from 1. */
    JsonElement getActivityComments(Call call) {
        int id = Handlers.found(store.get("activity", call.intParam("id", 0))).get("id").getAsInt();
        JsonArray comments = new JsonArray();
        for (JsonObject comment : Handlers.page(comments(id), call)) {
            comments.add(comment(comment, call.user()));
        }
        return comments;
    }

    /**
     * createActivityComment: the user's comment, or reply to another comment of the activity
     * (to_id); the activity's creator (ACTIVITY_COMMENT), or the replied comment's writer
     * (ACTIVITY_COMMENT_REPLY), is told.
     */
    JsonElement createActivityComment(Call call) {
        JsonObject user = call.login();
        JsonObject activity = Handlers.found(store.get("activity", call.intParam("id", 0)));
        int id = activity.get("id").getAsInt();
        JsonObject body = call.bodyObject();
        String content = body.has("content") ? body.get("content").getAsString().trim() : "";
        if (content.isEmpty()) {
            throw new Failure(400, "empty comment");
        }
        int toId = body.has("to_id") ? body.get("to_id").getAsInt() : 0;
        JsonObject target = store.get("activitycomment", toId);
        if (toId != 0 && (target == null || target.get("activity_id").getAsInt() != id)) {
            throw new Failure(404, "no comment to reply to");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("activity_id", id);
        comment.addProperty("user_id", user.get("id").getAsInt());
        comment.addProperty("to_id", toId);
        comment.addProperty("content", content);
        comment.addProperty("time", System.currentTimeMillis());
        JsonObject stored = store.add("activitycomment", comment);
        ChatHandlers.notice(store, toId == 0 ? "ACTIVITY_COMMENT" : "ACTIVITY_COMMENT_REPLY", user, null,
                List.of((toId == 0 ? activity : target).get(toId == 0 ? "creator_id" : "user_id").getAsInt()),
                "activity", activity, "activityComment", stored);
        JsonArray reply = new JsonArray();
        reply.add(comment(stored, user));
        return reply;
    }

    /** deleteActivityComment: removes a comment of the user's own. */
    JsonElement deleteActivityComment(Call call) {
        JsonObject user = call.login();
        JsonObject comment = Handlers.found(store.get("activitycomment", call.intParam("commentId", 0)));
        if (comment.get("activity_id").getAsInt() != call.intParam("id", 0)) {
            throw new Failure(404, "not found");
        }
        if (comment.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new Failure(403, "not yours");
        }
        store.remove("activitycomment", c -> c.get("id").getAsInt() == comment.get("id").getAsInt());
        return new JsonObject();
    }

    /** getSportCoverImages: the poster pictures of a sport, as one list. */
    JsonElement getSportCoverImages(Call call) {
        int sport = call.intParam("id", 0);
        JsonArray images = new JsonArray();
        for (JsonObject cover : store.find("sportcover", c -> c.get("sport_id").getAsInt() == sport)) {
            images.add(cover.get("image"));
        }
        JsonObject list = new JsonObject();
        list.add("images", images);
        JsonArray reply = new JsonArray();
        reply.add(list);
        return reply;
    }

    // Shared by the handlers

    private List<JsonObject> comments(int activityId) {
        List<JsonObject> comments = store.find("activitycomment", c -> c.get("activity_id").getAsInt() == activityId);
        comments.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
        return comments;
    }

    /** A comment with its writer's profile and the comment it answers. */
    private JsonObject comment(JsonObject comment, JsonObject viewer) {
        JsonObject writer = store.get("user", comment.get("user_id").getAsInt());
        if (writer != null) {
            comment.add("user", common.profile(writer, viewer));
        }
        JsonObject target = store.get("activitycomment", comment.get("to_id").getAsInt());
        if (target != null) {
            comment.add("to_comment", comment(target, viewer));
        }
        return comment;
    }

    private JsonArray one(JsonObject activity, JsonObject viewer) {
        JsonArray reply = new JsonArray();
        reply.add(common.activity(activity, viewer));
        return reply;
    }
}
