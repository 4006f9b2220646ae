/*
 * Helpers shared by the chat tests, driving the app under Robolectric on one side and the test
 * server over HTTP on the other. startSession has to come first: it signs a user in through
 * ServerRule and blocks until BaseActivity reports the load done, and chatWithMeimei builds on it.
 * The read helpers last, lastText, stored and sent poll through ServerRule.await, because messages
 * reach the list, the DataManager store or the server's message store asynchronously. say, send
 * and call post as another user straight to the server named by the teltalor.server property and
 * return the HTTP status, so tests can assert on rejections.
 */
package com.teltalor.chat;

import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.BaseLoadListener;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Message2;

import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the chat tests share: a started session, screens, rows, another user's device. */
final class Chats extends Views {
    private Chats() {
    }

    /** The start of a signed-in user: the session restored, then setDataAndLoad (friends, push). */
    static void startSession(ServerRule server, int userId) {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals; onReady sets it and await polls it.
        boolean[] ready = new boolean[1];
        Robolectric.buildActivity(BaseActivity.class).setup().get().setDataAndLoad(server.signIn(userId), new BaseLoadListener() {
            @Override
            public void onReady() {
                ready[0] = true;
            }

            @Override
            public void onLoadError(boolean silent) {
                // A load error fails the test by throwing AssertionError from the callback; ready
                // is never set on this path.
                fail("friends not loaded");
            }
        });
        ServerRule.await(() -> ready[0]);
    }

    /** User 1 signed in, in his chat with 梅梅 (user 2). */
    static ChatActivity chatWithMeimei(ServerRule server) {
        startSession(server, 1);
        return Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userJid", "2@im.example").putExtra("name", "梅梅")).setup().get();
    }

    /** The last message of the chat's list, as its adapter builds it. */
    static View last(ChatActivity chat) {
        ListView list = chat.findViewById(R.id.lv_message);
        // Index count - 1 is the newest row, and a null convertView makes the adapter build a
        // fresh row rather than reuse one on screen. On an empty adapter the index would be -1,
        // which is why lastText checks the count first.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** The texts of the chat's last message, or "" while the list is empty (a fresh database). */
    static String lastText(ChatActivity chat) {
        ListView list = chat.findViewById(R.id.lv_message);
        return list.getAdapter().getCount() == 0 ? "" : text(last(chat));
    }

    /**
     * The stored message of the chat with the text, waiting until there is one.
     */
    static Message2 stored(String jid, String text) {
        Message2[] found = new Message2[1];
        ServerRule.await(() -> {
            for (Message2 message : DataManager.getInstance().getRecentMessages(jid)) {
                // Every message is scanned and the last one whose title equals text wins, so with
                // duplicates the later one in the returned order is kept; found[0] survives
                // between polls, so once found it stays found.
                found[0] = text.equals(message.getTitle()) ? message : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The n-th message the server was sent. */
    static JsonObject sent(ServerRule server, int n) {
        // Waits until the store holds n + 1 messages, so n is zero-based: sent(server, 0) is the
        // first message the server took.
        ServerRule.await(() -> server.server().getStore().all("message").size() > n);
        // The client's own message body is kept under payload in each stored record.
        return server.server().getStore().all("message").get(n).getAsJsonObject("payload");
    }

    /** Another user's device sends a text (to a group when the jid is a group's); the status. */
    static int say(String token, String id, String to, String text) throws Exception {
        return send(token, String.format("{\"id\":\"%s\",\"to_jid\":\"%s\",\"chat_type\":\"%s\",\"type\":0,\"content\":\"%s\"}",
                id, to, to.contains("groups") ? "groupchat" : "chat", text));
    }

    /** Another user's device sends a message: the same call, with that user's token. */
    static int send(String token, String json) throws Exception {
        return call(token, "POST", "message", json);
    }

    /** Another user's device (or, with no token, a service) makes a call with the JSON body, if any; the status. */
    static int call(String token, String method, String path, String json) throws Exception {
        // The base URL comes from the teltalor.server property and the path is appended to it
        // directly.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("teltalor.server") + path).openConnection();
        connection.setRequestMethod(method);
        // With a null token no Authorization header is sent, as for a service calling without a
        // user.
        if (token != null) {
            connection.setRequestProperty("Authorization", "Token " + token);
        }
        if (json != null) {
            // Output is enabled only when there is a body; a DELETE with null json sends none.
            connection.setDoOutput(true);
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode performs the request and returns 4xx codes without throwing, which lets
        // tests assert 403 and 404.
        return connection.getResponseCode();
    }
}
