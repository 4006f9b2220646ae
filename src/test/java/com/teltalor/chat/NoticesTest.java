/*
 * Robolectric tests that calls made on the test server by other users, or by a service with no
 * token, become notifications for the signed-in user, and that each notification opens the right
 * screen with the right extras. session also waits for the push client's id to be stored on the
 * user before any call is made. opened polls the shadow NotificationManager for the category's
 * notification with id 1, reads the Intent its PendingIntent was built from, then cancels it, so a
 * later notice of that category is awaited afresh. open builds a screen and keeps its controller
 * so close can pause them all.
 */
package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.MessageActivityMessageActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.mine.ActivityMessageActivity;
import com.teltalor.activity.stadium.BossActivity;
import com.teltalor.activity.stadium.MyOrderActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices of the calls that are events, as the push client (message.MessageReceiver) hands them to
 * the user they concern, and the screens their notifications open.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Controllers of the screens built by open, paused in close.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The user's session started, with the push client's id registered. */
    private void session(int userId) {
        Chats.startSession(server, userId);
        // Polled because the push client registers asynchronously, after startSession has
        // returned.
        ServerRule.await(() -> server.server().getStore().get("user", userId).has("client_id"));
    }

    /** The screen that the notification of the category opens, once it is posted; then it is dismissed. */
    private static Intent opened(String category, Class<?> screen) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are posted with the category as tag and id 1; this waits until one is.
        ServerRule.await(() -> shadowOf(manager).getNotification(category, 1) != null);
        // The shadow gives the Intent the PendingIntent was made from, without sending it.
        Intent open = shadowOf(shadowOf(manager).getNotification(category, 1).contentIntent).getSavedIntent();
        // Cancelling this tag and id means the next opened call for the category waits for a new
        // notification instead of reading this one again.
        manager.cancel(category, 1);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen to resumed; the controller is kept so close can pause it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Pauses the test's screens, out of later tests' way. */
    @After
    public void close() {
        screens.forEach(ActivityController::pause);
    }

    /** The row of the screen's list whose texts hold the text, once there is one. */
    private static View row(Activity screen, int list, String text) {
        View[] row = new View[1];
        // The assignment inside the condition keeps the row found on the last poll; await returns
        // once Chats.row finds one.
        ServerRule.await(() -> (row[0] = Chats.row((ListView) screen.findViewById(list), text)) != null);
        return row[0];
    }

    /** The row's texts but its time of day. */
    private static String untimed(View row) {
        // Removes every two-digit HH:MM time with the | after it, so a|12:34|b| becomes a|b| and
        // the expected strings need no clock.
        return Chats.text(row).replaceAll("\\d\\d:\\d\\d\\|", "");
    }

    @Test
    public void aDemandReachesTheVenueManagerAndAPaymentHisOrderNotice() throws Exception {
        session(3);
        ServerRule.storeStartData();
        // The demand names stadium 1; its inquiry notification reaching user 3 shows him as that
        // venue's manager in the server's data.
        assertEquals(200, Chats.call("token-hanmeimei", "POST", "demand", "{\"sport_id\":2,\"type_id\":1,\"demand_amount\":1,"
                + "\"stadium_ids\":\"1\",\"start_time\":1893664800000,\"end_time\":1893672000000}"));
        // The notification's own intent is used to open the screen, so its extras are the ones the
        // app put there.
        BossActivity boss = open(BossActivity.class, opened("inquiry", BossActivity.class));
        // The new inquiry waits for him to take it or not
        assertTrue(Chats.text(row(boss, R.id.order_list, "接单")).startsWith("韩梅梅|朝阳体育馆|篮球|室内篮球场|"));

        // The payment service's notice that 李雷 paid for his order at the venue
        assertEquals(200, Chats.call(null, "POST", "alipay_notify", "{\"out_trade_no\":\"SD20260101001\",\"trade_status\":\"TRADE_SUCCESS\"}"));
        // The payment notice, posted with no token, uses the inquiry category too but opens
        // MyOrderActivity, with order_inquiry 1 in its extras.
        assertEquals(1, opened("inquiry", MyOrderActivity.class).getIntExtra("order_inquiry", 0));
    }

    @Test
    public void anApplicationReachesTheGroupNoticesAndAQuitTheGroupChat() throws Exception {
        session(1);
        // User 60 applies to group 1 with a remark; user 1 gets a group notice.
        assertEquals(200, Chats.call("token-ajie", "POST", "group/1/application", "{\"user_id\":60,\"remark\":\"我打后卫\"}"));
        Intent open = opened("group", MessageActivityMessageActivity.class);
        // Group notices open the shared notice screen; the jid extra picks its list, here
        // group@teltalor.
        assertEquals("group@teltalor", open.getStringExtra("jid"));
        MessageActivityMessageActivity notices = open(MessageActivityMessageActivity.class, open);
        // Chats.text ends each text with |, so a title gives its text and one separator.
        assertEquals("团队动态|", Chats.text(notices.findViewById(R.id.title_text)));
        View application = row(notices, R.id.listView, "阿杰");
        // All the row's texts but the time: group, applicant, remark and both buttons.
        assertEquals("朝阳飞人篮球队|阿杰|申请加入团队。|附言：|我打后卫|同意|拒绝|", untimed(application));

        // Taken in from the notice, he quits: the group's chat tells it
        application.findViewById(R.id.short_button_yes).performClick();
        // The agree tap is awaited by its effect on the server, a group_member record for user 60,
        // before he quits.
        ServerRule.await(() -> !server.server().getStore().find("group_member", m -> m.get("user_id").getAsInt() == 60).isEmpty());
        // A DELETE with no body; the quit is expected to show up as a message in the group's chat.
        assertEquals(200, Chats.call("token-ajie", "DELETE", "group/1/member/60", null));
        // stored waits until that text reaches the local messages of group 10001's chat.
        Chats.stored("10001@groups.teamapp.example", "阿杰 退出了团队");
    }

    @Test
    public void commentsAndRepliesReachTheirNoticeLists() throws Exception {
        session(2);
        ServerRule.storeStartData();
        // A comment on show 901 reaches user 2, whose show it is in the start data.
        assertEquals(200, Chats.call("token-wangtao", "POST", "show/901/comment", "{\"content\":\"打得漂亮\"}"));
        MessageActivityMessageActivity comments = open(MessageActivityMessageActivity.class,
                opened("comment", MessageActivityMessageActivity.class));
        assertEquals("评论信息|", Chats.text(comments.findViewById(R.id.title_text)));
        assertEquals("王涛|评论了你：|打得漂亮|今晚的羽毛球|", untimed(row(comments, R.id.listView, "打得漂亮")));

        // 李雷 answers her comment on his activity
        assertEquals(200, Chats.call("token-lilei", "POST", "activity/701/comment", "{\"content\":\"八点南门见\",\"to_id\":701}"));
        // A reply on an activity has the comment category too, but opens ActivityMessageActivity
        // with the activity's id, 701.
        Intent open = opened("comment", ActivityMessageActivity.class);
        assertEquals(701, open.getIntExtra("activityId", 0));
        ActivityMessageActivity replies = open(ActivityMessageActivity.class, open);
        assertEquals("李雷|在活动|#奥森周末徒步#|回复了你的评论：|八点南门见|", untimed(row(replies, R.id.listView, "回复了你的评论")));
    }

    @Test
    public void aGroupNoticeLeavesTheEarlierCommentNoticeItsList() throws Exception {
        session(2);
        assertEquals(200, Chats.call("token-wangtao", "POST", "show/901/comment", "{\"content\":\"打得漂亮\"}"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for the comment notice but leaves it posted, unlike opened, so it is still there
        // after the group notice.
        ServerRule.await(() -> shadowOf(manager).getNotification("comment", 1) != null);
        assertEquals(200, Chats.call("token-ajie", "POST", "group/2/application", "{\"user_id\":60,\"remark\":\"我打后卫\"}"));
        // Each category keeps its own notification: after the group notice, the comment one still
        // opens the notice screen with comment@teltalor.
        assertEquals("group@teltalor", opened("group", MessageActivityMessageActivity.class).getStringExtra("jid"));
        assertEquals("comment@teltalor", opened("comment", MessageActivityMessageActivity.class).getStringExtra("jid"));
    }

    @Test
    public void aNewFriendSaysSoInHisChat() throws Exception {
        session(2);
        // User 60 adds user 2 as a friend; the notice comes as a chat notification.
        assertEquals(200, Chats.call("token-ajie", "POST", "user/60/friend", "{\"friend_id\":2}"));
        Intent open = opened("chat", ChatActivity.class);
        // It opens the chat with the new friend, where a greeting has been stored.
        assertEquals("60@im.example", open.getStringExtra("userJid"));
        assertNotNull(Chats.stored("60@im.example", "我已添加你为族友了！"));
    }
}
