/*
 * Robolectric tests of messages pushed to signed-in user 1 after other users post them to the test
 * server. In the first, a message in the open chat lands in its list with no notification, while
 * one from another sender raises a chat notification whose intent opens that sender's chat, and
 * the server's push store is left empty. The second checks that a group message also stores the
 * group and an entry in the message list, and that the server rejects a sender outside the group
 * and an unknown jid.
 */
package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teltalor.ServerRule;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.dao.DataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages that reach the app through the push client (message.MessageReceiver); NoticesTest has the notices. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The app's shared DataManager, read to check what the push client stored.
     */
    private final DataManager dao = DataManager.getInstance();

    @Test
    public void chatsReachTheOpenChatOrANotification() throws Exception {
        ChatActivity chat = Chats.chatWithMeimei(server);
        // The push client's id is registered as the user's client_id
        ServerRule.await(() -> server.server().getStore().get("user", 1).has("client_id"));
        // Sent as user 2 to user 1, into the chat that is open.
        assertEquals(200, Chats.say("token-hanmeimei", "m1", "1@im.example", "在吗"));
        ServerRule.await(() -> Chats.lastText(chat).contains("在吗"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The open chat took the message, so no chat notification was posted.
        assertNull(shadowOf(manager).getNotification("chat", 1));

        // A chat from someone else raises a notification that opens his chat
        assertEquals(200, Chats.say("token-wangtao", "m2", "1@im.example", "周六打球吗"));
        // From user 3 while user 2's chat is open, so this one is notified.
        ServerRule.await(() -> shadowOf(manager).getNotification("chat", 1) != null);
        Intent open = shadowOf(shadowOf(manager).getNotification("chat", 1).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The extras name the sender: his jid and his display name.
        assertEquals("3@im.example", open.getStringExtra("userJid"));
        assertEquals("王涛", open.getStringExtra("name"));
        Chats.stored("3@im.example", "周六打球吗");
        // Each message is handed over once
        assertTrue(server.server().getStore().all("push").isEmpty());
    }

    @Test
    public void aGroupChatIsFiled() throws Exception {
        Chats.startSession(server, 1);
        ServerRule.await(() -> server.server().getStore().get("user", 1).has("client_id"));
        // User 3 writes to group 10001, whose messages reach user 1.
        assertEquals(200, Chats.say("token-wangtao", "g1", "10001@groups.teamapp.example", "明天几点"));
        Chats.stored("10001@groups.teamapp.example", "明天几点");
        // The group comes with the message, so its chat can be answered, and it is in the message list
        assertEquals("朝阳飞人篮球队", dao.getGroupByName("10001@groups.teamapp.example").getGroupName());
        assertTrue(dao.loadNotifyList().stream().anyMatch(e -> "10001@groups.teamapp.example".equals(e.getTitle())));

        // Nobody writes to a group that is not his, nor to an unknown jid
        assertEquals(403, Chats.say("token-wangtao", "g2", "10002@groups.teamapp.example", "hi"));
        // A group user 3 is not in gives 403; a jid with no user behind it gives 404.
        assertEquals(404, Chats.say("token-wangtao", "g3", "99@im.example", "hi"));
    }
}
