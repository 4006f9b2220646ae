/*
 * Stand-in for the app's server side (not part of the app): the chat call of
 * com.teltalor.api.ApiRequests and the push service's call. A sent message is kept as "message"
 * (its JSON as "payload") and queued as "push" (user_id, payload) for each receiver: the user whose
 * jid it is sent to, or the other members of the group. The other areas' handlers queue their
 * notices (notice()) the same way. The push stand-in (com.igexin.sdk.PushManager) fetches what is
 * queued for its client id, which the app stores as the user's client_id.
 */
package com.teltalor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.teltalor.server.StandInServer.Call;
import com.teltalor.server.StandInServer.Failure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

class ChatHandlers {
    /** The fields of a sent message that are handed on as they came. */
    private static final String[] FIELDS = {"id", "to_jid", "chat_type", "type", "content", "duration", "latitude",
            "longitude", "width", "height", "activity_id", "article_id"};

    private final Store store;

    ChatHandlers(Store store) {
        this.store = store;
    }

    void register(StandInServer server) {
        server.route("POST", "message", this::sendMessage);
        server.route("GET", "push/{client}", this::takePushes);
    }

    /**
     * sendMessage: a chat to a user's jid or a groupchat to a group's jid that the sender is a
     * member of. Receivers get it with the sender as user, the conversation's jid as from_jid
     * (the group's for a groupchat) and, for a share (type 5), the shared activity or article.
     */
    JsonElement sendMessage(Call call) {
        JsonObject sender = call.login();
        int senderId = sender.get("id").getAsInt();
        JsonObject body = call.bodyObject();
        JsonObject message = new JsonObject();
        for (String field : FIELDS) {
            if (body.has(field)) {
                message.add(field, body.get(field));
            }
        }
        String to = body.has("to_jid") ? body.get("to_jid").getAsString() : "";
        String chatType = body.has("chat_type") ? body.get("chat_type").getAsString() : "";
        if (to.isEmpty() || !body.has("id")) {
            throw new Failure(400, "no receiver or id");
        }
        List<Integer> receivers = new ArrayList<>();
        if (chatType.equals("groupchat")) {
            JsonObject group = Handlers.found(first(store.find("group", g -> g.has("jid") && to.equals(g.get("jid").getAsString()))));
            int groupId = group.get("id").getAsInt();
            List<JsonObject> members = store.find("group_member", m -> m.get("group_id").getAsInt() == groupId);
            if (members.stream().noneMatch(m -> m.get("user_id").getAsInt() == senderId)) {
                throw new Failure(403, "not a member");
            }
            members.forEach(m -> receivers.add(m.get("user_id").getAsInt()));
            message.addProperty("from_jid", to);
            message.add("group", group);
        } else if (chatType.equals("chat")) {
            JsonObject receiver = Handlers.found(first(store.find("user", u -> u.has("jid") && to.equals(u.get("jid").getAsString()))));
            receivers.add(receiver.get("id").getAsInt());
            message.add("from_jid", sender.get("jid"));
        } else {
            throw new Failure(400, "unknown chat type");
        }
        if (number(body, "type") == 5) {
            if (number(body, "activity_id") != 0) {
                message.add("activity", Handlers.found(store.get("activity", number(body, "activity_id"))));
            } else if (number(body, "article_id") != 0) {
                message.add("article", Handlers.found(store.get("article", number(body, "article_id"))));
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", senderId);
        user.add("name", sender.get("name"));
        user.add("avatar", sender.get("avatar"));
        message.add("user", user);
        message.addProperty("time", System.currentTimeMillis());
        JsonObject kept = new JsonObject();
        kept.addProperty("from_id", senderId);
        kept.add("payload", message);
        store.add("message", kept);
        push(store, receivers, senderId, message);
        return message;
    }

    /** The push service: hands out, once, what is queued for the user whose client id is given. */
    JsonElement takePushes(Call call) {
        String client = call.param("client");
        JsonObject user = first(store.find("user", u -> u.has("client_id") && client.equals(u.get("client_id").getAsString())));
        JsonArray payloads = new JsonArray();
        if (user != null) {
            int userId = user.get("id").getAsInt();
            List<Integer> taken = new ArrayList<>();
            for (JsonObject push : store.find("push", p -> p.get("user_id").getAsInt() == userId)) {
                payloads.add(push.get("payload"));
                taken.add(push.get("id").getAsInt());
            }
            store.remove("push", p -> taken.contains(p.get("id").getAsInt()));
        }
        return payloads;
    }

    /** Queues a payload, a chat message or a notice, once for each of the users' devices but the sender's. */
    static void push(Store store, Collection<Integer> users, int senderId, JsonObject payload) {
        for (int userId : new LinkedHashSet<>(users)) {
            if (userId != senderId) {
                JsonObject push = new JsonObject();
                push.addProperty("user_id", userId);
                push.add("payload", payload);
                store.add("push", push);
            }
        }
    }

    /**
     * Queues a notice for each of the users but the one who acts (the operator when there is one,
     * else from), as message.MessageHandler and NotificationHelper read it: the subject (a
     * message.MessageType name), from_jid, from_user and user (whom it names, from), operator,
     * time, and the fields given as name, value pairs (group, activity, show, content, ...).
     */
    static void notice(Store store, String subject, JsonObject from, JsonObject operator, Collection<Integer> users,
                       Object... fields) {
        Handlers shared = new Handlers(store);
        JsonObject notice = new JsonObject();
        notice.addProperty("subject", subject);
        notice.add("from_jid", from.get("jid"));
        notice.add("from_user", shared.profile(from, null));
        notice.add("user", shared.profile(from, null));
        if (operator != null) {
            notice.add("operator", shared.profile(operator, null));
        }
        notice.addProperty("time", System.currentTimeMillis());
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            notice.add((String) fields[i], value instanceof JsonElement ? (JsonElement) value
                    : value == null ? JsonNull.INSTANCE : new JsonPrimitive(value.toString()));
        }
        push(store, users, (operator != null ? operator : from).get("id").getAsInt(), notice);
    }

    private static JsonObject first(List<JsonObject> items) {
        return items.isEmpty() ? null : items.get(0);
    }

    private static int number(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsInt() : 0;
    }
}
