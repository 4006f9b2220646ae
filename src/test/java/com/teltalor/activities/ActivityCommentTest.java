/*
 * Drives the three screens that show activity comments against the server's store:
 * ActivityDetailActivity, ActivityCommentActivity and ActivityPersonalActivity. A sent comment
 * must appear as a store record with the signed-in user, and for a reply the targeted comment's id
 * goes in to_id. Deleting from a row's dialog must remove the record. Guests and failed loads are
 * covered too. The tests rely on the seeded activity 701 and on seeded comments such as 702, 703
 * and 705.
 */
package com.teltalor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.activity.activity.ActivityCommentActivity;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.ActivityPersonalActivity;
import com.teltalor.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityCommentTest {
    @Rule
    public ServerRule server = new ServerRule();

    private List<JsonObject> comments(String content) {
        // Records are found by exact text, so each text a test sends must appear in no seeded
        // comment for get(0) to be the one it sent.
        return server.server().getStore().find("activitycomment", c -> c.get("content").getAsString().equals(content));
    }

    /** Taps the comment row at position of the list. */
    private static void tapRow(ListView list, int position) {
        // Adapter positions count the header rows first, so position 0 is the first comment row;
        // the click goes to the row's touch view.
        list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list).findViewById(R.id.touch).performClick();
        // Idling runs any work the tap queued on the main looper before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(android.app.Activity screen, int button, String text) {
        ((EditText) screen.findViewById(R.id.et_message)).setText(text);
        // This helper does not wait; callers await the toast or the store change that the click
        // leads to.
        screen.findViewById(button).performClick();
    }

    @Test
    public void commentsRepliesAndDeletesOnTheDetailScreen() {
        server.signIn(2);
        ActivityDetailActivity screen = ActivityDetailTest.open(701);
        // Tapping the comment area opens the input bar, which must be visible before anything is
        // sent.
        screen.findViewById(R.id.lay_activity_comment).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.inputLayout).getVisibility());
        send(screen, R.id.comment_send, "一起去");
        ServerRule.await(() -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast()));
        // User 2 is the one signIn restored, so the record carries the session's user.
        assertEquals(2, comments("一起去").get(0).get("user_id").getAsInt());

        ListView list = screen.findViewById(R.id.list_comment);
        tapRow(list, 2);   // 王涛's "带孩子可以吗"
        // Tapping another user's comment puts that user's name in the hint as the reply target.
        assertEquals("回复：王涛", ((EditText) screen.findViewById(R.id.et_message)).getHint().toString());
        // The latest toast still holds the first success text; without the reset, the next await
        // would pass before the reply is sent.
        ShadowToast.reset();
        send(screen, R.id.comment_send, "可以的");
        ServerRule.await(() -> "评论发表成功".equals(ShadowToast.getTextOfLatestToast()));
        // to_id carries the id of the tapped comment, 703.
        assertEquals(703, comments("可以的").get(0).get("to_id").getAsInt());

        tapRow(list, 0);   // the own reply just sent
        // Tapping one's own comment opens a dialog with delete instead of setting a reply target.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // The delete goes through the server, so the record disappears from the store.
        ServerRule.await(() -> comments("可以的").isEmpty());
    }

    @Test
    public void theDetailInputBarChecksLoginAndContent() {
        ActivityDetailActivity guest = ActivityDetailTest.open(701);
        // This first half has no signIn, so there is no session token.
        guest.findViewById(R.id.comment_send).performClick();
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        // Checked without awaiting, so the login check runs on the click, before any request.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        server.signIn(2);
        ActivityDetailActivity screen = ActivityDetailTest.open(701);
        // Also checked without waiting, so empty text is refused before any request.
        send(screen, R.id.comment_send, "");
        assertEquals("当前内容为空", ShadowToast.getTextOfLatestToast());

        // Removing the activity from the store makes the server refuse the comment, which brings
        // the failure toast.
        server.server().getStore().remove("activity", a -> a.get("id").getAsInt() == 701);
        send(screen, R.id.comment_send, "还有名额吗");
        ServerRule.await(() -> "评论发布失败".equals(ShadowToast.getTextOfLatestToast()));
        // The send button must be clickable again after a failed post, so the user can retry.
        assertTrue(screen.findViewById(R.id.comment_send).isClickable());
    }

    @Test
    public void theCommentScreenListsRepliesToATargetAndDeletes() {
        server.signIn(2);
        // commentId and userName preset a reply target, and activityId chooses which activity's
        // comments load.
        ActivityCommentActivity screen = Robolectric.buildActivity(ActivityCommentActivity.class, new Intent()
                .putExtra("activityId", 701).putExtra("commentId", 702).putExtra("userName", "李雷")).setup().get();
        ListView list = screen.findViewById(R.id.myCommentList);
        // Header and footer rows are subtracted, so the 4 counts only the comments the store holds
        // for this activity.
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() == 4);
        assertEquals("回复:李雷", ((EditText) screen.findViewById(R.id.et_message)).getHint().toString());
        assertTrue(Views.inView(list) && Views.inView(screen.findViewById(R.id.btn_send)));   // list and input on the screen

        send(screen, R.id.btn_send, "好的，八点见");
        ServerRule.await(() -> !comments("好的，八点见").isEmpty());
        assertEquals(702, comments("好的，八点见").get(0).get("to_id").getAsInt());
        // Each sent comment is added to the list, so the count grows from 4 to 5 and then to 6.
        ServerRule.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 5);
        send(screen, R.id.btn_send, "我也去");   // the intent's target is used once
        ServerRule.await(() -> !comments("我也去").isEmpty());
        // to_id 0 is a plain comment with no target.
        assertEquals(0, comments("我也去").get(0).get("to_id").getAsInt());
        ServerRule.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 6);

        // Row 0 is the newest comment, the one just sent, and it belongs to the signed-in user.
        tapRow(list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ServerRule.await(() -> comments("我也去").isEmpty());
    }

    @Test
    public void thePersonalScreenSendsCommentsAndReplies() {
        server.signIn(2);
        ActivityPersonalActivity screen = ActivityPersonalTest.open();
        ListView list = screen.findViewById(R.id.myCommentList);
        ActivityPersonalTest.header(screen);
        tapRow(list, 0);   // 李雷's "我来一个"
        send(screen, R.id.btn_send, "欢迎");
        ServerRule.await(() -> !comments("欢迎").isEmpty());
        // 705 is the id of the comment tapped above.
        assertEquals(705, comments("欢迎").get(0).get("to_id").getAsInt());
        // The reply joins the list, bringing it to two comments.
        ServerRule.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        send(screen, R.id.btn_send, "还差两位");
        ServerRule.await(() -> !comments("还差两位").isEmpty());
        // Sending a reply clears its target, so the next message goes out as a plain comment.
        assertEquals(0, comments("还差两位").get(0).get("to_id").getAsInt());
    }

    @Test
    public void theCommentScreenClosesWhenLoadingFailsAndAsksGuestsToLogIn() {
        // No signIn and no commentId: a guest on a plain comment screen.
        ActivityCommentActivity guest = Robolectric.buildActivity(ActivityCommentActivity.class,
                new Intent().putExtra("activityId", 701)).setup().get();
        // Runs the work that setup queued on the main looper before the input is used.
        shadowOf(Looper.getMainLooper()).idle();
        send(guest, R.id.btn_send, "你好");
        // This screen's login toast is worded differently from the detail screen's, so each is
        // asserted on its own.
        assertEquals("请先登录再操作", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        ActivityCommentActivity unknown = Robolectric.buildActivity(ActivityCommentActivity.class,
                new Intent().putExtra("activityId", 9999)).setup().get();
        // The screen finishes itself on that failure; await drives the looper until it has.
        ServerRule.await(unknown::isFinishing);
        assertEquals("评论加载失败", ShadowToast.getTextOfLatestToast());
    }
}
