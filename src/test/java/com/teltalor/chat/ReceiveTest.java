package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.NotifyList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages and notices that reach the app through the push client (message.MessageReceiver). */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final DataManager dao = DataManager.getInstance();

    @Test
    public void chatsReachTheOpenChatOrANotification() throws Exception {
        Chats.startSession(server, 1);
        // The push client's id is registered as the user's client_id
        ServerRule.await(() -> server.server().getStore().get("user", 1).has("client_id"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userJid", "2@im.example").putExtra("name", "梅梅")).setup().get();
        ListView list = chat.findViewById(R.id.lv_message);

        assertEquals(200, Chats.send(server, "token-hanmeimei",
                "{\"id\":\"m1\",\"to_jid\":\"1@im.example\",\"chat_type\":\"chat\",\"type\":0,\"content\":\"在吗\"}"));
        ServerRule.await(() -> list.getAdapter().getCount() > 0
                && Chats.text(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).contains("在吗"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification("chat", 1));

        // A chat from someone else raises a notification that opens his chat
        assertEquals(200, Chats.send(server, "token-wangtao",
                "{\"id\":\"m2\",\"to_jid\":\"1@im.example\",\"chat_type\":\"chat\",\"type\":0,\"content\":\"周六打球吗\"}"));
        ServerRule.await(() -> shadowOf(manager).getNotification("chat", 1) != null);
        Notification notice = shadowOf(manager).getNotification("chat", 1);
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals("3@im.example", open.getStringExtra("userJid"));
        assertEquals("王涛", open.getStringExtra("name"));
        Chats.stored("3@im.example", "周六打球吗");
        // Each message is handed over once
        assertTrue(server.server().getStore().all("push").isEmpty());
    }

    @Test
    public void aGroupChatAndANoticeAreFiled() throws Exception {
        Chats.startSession(server, 1);
        ServerRule.await(() -> server.server().getStore().get("user", 1).has("client_id"));
        assertEquals(200, Chats.send(server, "token-wangtao", "{\"id\":\"g1\",\"to_jid\":\"10001@groups.teamapp.example\","
                + "\"chat_type\":\"groupchat\",\"type\":0,\"content\":\"明天几点\"}"));
        Chats.stored("10001@groups.teamapp.example", "明天几点");
        // The group comes with the message, so its chat can be answered
        assertEquals("朝阳飞人篮球队", dao.getGroupByName("10001@groups.teamapp.example").getGroupName());

        // A notice that someone applies to join the group goes to the group inbox
        int notices = dao.getNotifies("group@teltalor").size();
        JsonObject notice = new JsonObject();
        notice.addProperty("subject", "group_apply");
        notice.addProperty("from_jid", "60@im.example");
        notice.add("from_user", JsonParser.parseString("{\"id\":60,\"name\":\"阿杰\"}"));
        notice.add("group", server.server().getStore().get("group", 1));
        JsonObject push = new JsonObject();
        push.addProperty("user_id", 1);
        push.add("payload", notice);
        server.server().getStore().add("push", push);
        ServerRule.await(() -> dao.getNotifies("group@teltalor").size() == notices + 1);
        assertEquals("阿杰 申请加入团队@朝阳飞人篮球队！", entry("group@teltalor").getUrl());

        // Nobody else is in a group that is not his, and an unknown jid has no one to reach
        assertEquals(403, Chats.send(server, "token-wangtao", "{\"id\":\"g2\",\"to_jid\":\"10002@groups.teamapp.example\","
                + "\"chat_type\":\"groupchat\",\"type\":0,\"content\":\"hi\"}"));
        assertEquals(404, Chats.send(server, "token-wangtao",
                "{\"id\":\"g3\",\"to_jid\":\"99@im.example\",\"chat_type\":\"chat\",\"type\":0,\"content\":\"hi\"}"));
    }

    private NotifyList entry(String jid) {
        for (NotifyList entry : dao.loadNotifyList()) {
            if (jid.equals(entry.getTitle())) {
                return entry;
            }
        }
        throw new AssertionError("no entry " + jid);
    }
}
