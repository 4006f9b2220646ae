/*
 * Robolectric tests of ChatListActivity, the pinyin-sorted list of friends and groups: flag 0
 * opens chats, while flags 1 and 8 here share an activity or an article to the chosen row. Groups
 * come from chats this device has stored, so the tests first have other users post to them and
 * wait until each message is stored. Sharing taps a row, confirms the dialog through confirm, and
 * reads what the server received through Chats.sent. texts joins every row's texts so the order
 * can be asserted on one string.
 */
package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.chat.ChatListActivity;
import com.teltalor.dao.DataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** ChatListActivity: friends and groups by pinyin to chat with (flag 0) or to share to (1 to 12). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void friendsAndGroupsAreSortedByPinyinWithALetterIndex() throws Exception {
        Chats.startSession(server, 3);
        // Two groups reach this device with their chats
        Chats.say("token-hanmeimei", "p1", "10003@groups.teamapp.example", "踢球");
        // Statuses are not checked here; stored below waits for each message to arrive.
        Chats.say("token-lilei", "p2", "10001@groups.teamapp.example", "打球");
        Chats.stored("10001@groups.teamapp.example", "打球");
        Chats.stored("10003@groups.teamapp.example", "踢球");

        ChatListActivity list = list(new Intent().putExtra("flag", 0));
        // With flag 0 the friends/groups switch is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.radio).getVisibility());
        ListView rows = list.findViewById(R.id.xListView);
        // The rows end with the friends sorted by the pinyin of their names, A, then H, then L; on
        // failure the message is the full text.
        assertTrue(texts(rows), texts(rows).endsWith("|阿杰|韩梅梅|李雷|"));

        // Touching the index shows its letter for a moment
        View index = list.findViewById(R.id.sideBar);
        // y is a fraction of the index's own height, so the touch hits the same letter however
        // tall the layout made it; here it must hit H.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, index.getHeight() * 8.5f / 27, 0));
        TextView letter = list.findViewById(R.id.show);
        assertEquals("H", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        // Idling 1.6 s on the main looper runs the delayed hide of the letter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.GONE, letter.getVisibility());

        list.findViewById(R.id.group_check).performClick();
        // The two groups sort by pinyin, chaoyang before pudong.
        assertTrue(texts(rows), texts(rows).indexOf("朝阳飞人篮球队") < texts(rows).indexOf("浦东绿茵足球会"));
        // Tapping a group starts ChatActivity with groupJid rather than userJid.
        Chats.row(rows, "浦东绿茵足球会").findViewById(R.id.myFriendsItem).performClick();
        Intent chat = Chats.next(list);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003@groups.teamapp.example", chat.getStringExtra("groupJid"));
    }

    @Test
    public void theIndexOnAnEmptyGroupTabDoesNothing() {
        Chats.startSession(server, 3);
        ChatListActivity list = list(new Intent().putExtra("flag", 0));
        list.findViewById(R.id.group_check).performClick();
        // No group chat was stored in this test, so the empty view shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_group).getVisibility());
        // The index still holds the friends' letters
        View index = list.findViewById(R.id.sideBar);
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, index.getHeight() / 2f, 0));
        // The touch lands on the index, yet no letter is shown while the group tab is empty.
        assertEquals(View.GONE, list.findViewById(R.id.show).getVisibility());
    }

    @Test
    public void anActivityIsSharedToAFriendAndAnArticleToAGroup() throws Exception {
        Chats.startSession(server, 1);
        // The activity's JSON from the server store goes in as the activity extra.
        String activity = server.server().getStore().get("activity", 1).toString();
        ChatListActivity friends = list(new Intent().putExtra("flag", 1).putExtra("activityId", 1)
                .putExtra("activityName", "朝阳公园周末篮球").putExtra("activity", activity));
        // Sharing hides the switch; flag 1 lists friends.
        assertEquals(View.GONE, friends.findViewById(R.id.radio).getVisibility());
        assertEquals("我的族友", ((TextView) friends.findViewById(R.id.title)).getText().toString());
        Chats.row(friends.findViewById(R.id.xListView), "梅梅").findViewById(R.id.myFriendsItem).performClick();
        // The dialog must name the full friend name before ok is pressed.
        confirm("确定分享给：韩梅梅");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(friends.isFinishing());
        JsonObject shared = Chats.sent(server, 0);
        // Content is [团队活动] plus the activity name, and the activity object goes along.
        assertEquals("[团队活动] 朝阳公园周末篮球", shared.get("content").getAsString());
        assertEquals(1, shared.getAsJsonObject("activity").get("id").getAsInt());
        // The local copy of the shared message keeps the activity JSON as its title and status 14.
        ServerRule.await(() -> DataManager.getInstance().getRecentMessages("2@im.example").stream()
                .anyMatch(m -> m.getStatus() == 14 && activity.equals(m.getTitle())));

        // An article to a group that this device has stored
        Chats.say("token-wangtao", "s1", "10001@groups.teamapp.example", "好");
        // The article can only go to a group once its chat is stored here.
        Chats.stored("10001@groups.teamapp.example", "好");
        // Flag 8 lists groups and shares an article.
        ChatListActivity groups = list(new Intent().putExtra("flag", 8).putExtra("activityId", 901)
                .putExtra("activityName", "羽毛球入门十问").putExtra("activity", server.server().getStore().get("article", 901).toString()));
        assertEquals("我的团队", ((TextView) groups.findViewById(R.id.title)).getText().toString());
        Chats.row(groups.findViewById(R.id.xListView), "朝阳飞人篮球队").findViewById(R.id.myFriendsItem).performClick();
        confirm("确定分享给：朝阳飞人篮球队");
        // Index 2: message 0 was the activity share and message 1 the group chat posted by another
        // user, so the article is the third.
        shared = Chats.sent(server, 2);
        assertEquals("groupchat", shared.get("chat_type").getAsString());
        assertEquals("[草根集] 羽毛球入门十问", shared.get("content").getAsString());
        assertEquals(901, shared.getAsJsonObject("article").get("id").getAsInt());
    }

    @Test
    public void aSharedActivityArrivesAsACardThatOpensIt() throws Exception {
        ChatActivity chat = Chats.chatWithMeimei(server);
        // Posted as user 2 with type 5 and an activity_id; the row it makes opens that activity.
        Chats.send("token-hanmeimei", "{\"id\":\"c1\",\"to_jid\":\"1@im.example\",\"chat_type\":\"chat\",\"type\":5,"
                + "\"activity_id\":1,\"content\":\"[团队活动] 朝阳公园周末篮球\"}");
        ServerRule.await(() -> Chats.lastText(chat).contains("朝阳公园周末篮球"));
        Chats.last(chat).findViewById(R.id.layout_message).performClick();
        Intent open = Chats.next(chat);
        assertEquals(ActivityDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("activityId", 0));
    }

    private static ChatListActivity list(Intent intent) {
        // setup takes the screen to resumed.
        return Robolectric.buildActivity(ChatListActivity.class, intent).setup().get();
    }

    private static String texts(ListView rows) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built fresh by the adapter, so rows off screen are included too.
            texts.append(Chats.text(rows.getAdapter().getView(i, null, rows)));
        }
        return texts.toString();
    }

    private static void confirm(String text) {
        // Idling lets the row tap's dialog show before it is read, and after ok lets the share's
        // work run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
