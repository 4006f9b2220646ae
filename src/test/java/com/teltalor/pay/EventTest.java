/*
 * Tests an event's detail screen, the sign-up form and the user's registration screen under
 * Robolectric against the rule's server. openEvent builds the detail screen and waits for the
 * apply button's text, the sign that the event has loaded. texts flattens the visible text of
 * every list row so that waits can look for a given string. submit taps the form's action button
 * and expects either a validation toast with no new dialog or a confirmation dialog, which it
 * accepts. The tests follow the user's path: the detail screen starts the apply or registration
 * screen, the test builds that screen from the started intent, and afterwards it checks the store.
 */
package com.teltalor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.EventApplyActivity;
import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.activity.activity.EventJoinInformationActivity;
import com.teltalor.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** An event's detail, signing up for it and the user's registration (jobs 17 to 19). */
@RunWith(RobolectricTestRunner.class)
public class EventTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Tests in the same package reuse texts, but openEvent stays private to this class.
     */
    private static EventDetailActivity openEvent(int id) {
        EventDetailActivity screen = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("activityId", id))
                .setup().get();
        TextView apply = screen.findViewById(R.id.txt_apply);
        // The apply button stays empty until the event data arrives. The tests click it and read
        // its text, so they must not start earlier.
        ServerRule.await(() -> apply.getText().length() > 0);
        return screen;
    }

    /** The texts of every row of the list, header rows included, in order. */
    static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter ends the loop at once and yields an empty list, so an await on texts just
        // stays false until the adapter is set.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // TextView is tested first, so buttons and edit fields, which are TextView subclasses,
        // count as text and are not searched further. A view that is not VISIBLE is skipped with
        // its whole subtree, so the text of hidden rows never shows up.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void showsTheEventItsNewsAndItsShows() {
        server.signIn(1);
        EventDetailActivity screen = openEvent(811);
        ListView list = screen.findViewById(R.id.listView);
        ServerRule.await(() -> texts(list).contains("赛程公布"));
        assertTrue(texts(list).contains("城市五人制足球赛"));
        // Checks that the rows list the first news item before the second.
        assertTrue(texts(list).indexOf("赛程公布") < texts(list).indexOf("报名开启"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_bottom).getVisibility());

        // The tab buttons sit inside one of the list's rows, so rows are inflated one by one until
        // a row contains event_news. If no row contains it, getView is asked for a position past
        // the end.
        View tabs = null;
        for (int i = 0; tabs == null; i++) {
            tabs = list.getAdapter().getView(i, null, list).findViewById(R.id.event_news);
        }
        ((RadioGroup) tabs.getParent()).check(R.id.event_news);
        ServerRule.await(() -> texts(list).contains("热身赛集锦"));
    }

    @Test
    public void signingUpNeedsALoginAndAMissingEventCloses() {
        // No signIn here, so tapping apply starts the login screen instead of the form.
        EventDetailActivity guest = openEvent(811);
        guest.findViewById(R.id.txt_apply).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        EventDetailActivity missing = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("activityId", 9999))
                .setup().get();
        ServerRule.await(missing::isFinishing);
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Taps submit and expects the toast, or, with null, the confirmation, which it accepts. */
    private static void submit(EventApplyActivity screen, String toast) {
        // Kept so the error path can prove, by identity, that the tap opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog() == before);
        } else {
            // With no toast expected, the tap must show a confirmation dialog, and its ok button
            // is pressed.
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        }
    }

    @Test
    public void signingUpSendsTheRegistrationForReview() {
        server.signIn(1);
        EventDetailActivity event = openEvent(811);
        event.findViewById(R.id.txt_apply).performClick();
        Intent apply = shadowOf(event).getNextStartedActivity();
        EventApplyActivity screen = Robolectric.buildActivity(EventApplyActivity.class, apply).setup().get();
        // Validation runs in a fixed order: contact, an 11-digit phone (the 7-digit value fails),
        // then the email format. Fixing each field brings up the next message.
        submit(screen, "请输入联系人姓名");
        ((EditText) screen.findViewById(R.id.contact)).setText("李雷");
        ((EditText) screen.findViewById(R.id.phone)).setText("1380000");
        submit(screen, "请输入11位手机号码");
        ((EditText) screen.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.email)).setText("lilei.example.com");
        submit(screen, "请输入正确的邮箱格式");
        ((EditText) screen.findViewById(R.id.email)).setText("lilei@example.com");
        submit(screen, null);
        // Accepting the confirmation sends the form. The server's reply opens another dialog, so
        // the test waits for any dialog other than confirm and accepts it, which finishes the
        // screen.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(screen.isFinishing());

        JsonObject member = server.server().getStore().find("member",
                m -> m.get("activity_id").getAsInt() == 811 && m.get("user_id").getAsInt() == 1).get(0);
        // The new registration is stored with status -1. The registration screen later receives
        // the same value as applyStatus.
        assertEquals(-1, member.get("status").getAsInt());
        assertEquals("lilei@example.com", member.get("contact_email").getAsString());
        // Even with a cancelled result, the detail screen refreshes and the button switches to the
        // registration label.
        shadowOf(event).receiveResult(apply, Activity.RESULT_CANCELED, null);
        TextView button = event.findViewById(R.id.txt_apply);
        ServerRule.await(() -> button.getText().toString().equals("我的报名"));
        assertTrue(texts(event.findViewById(R.id.listView)).contains("城市五人制足球赛"));   // the header stays
        button.performClick();
        Intent mine = shadowOf(event).getNextStartedActivity();
        assertEquals(EventJoinInformationActivity.class.getName(), mine.getComponent().getClassName());
        // The status is passed on from the stored member, -1 here, not from the default 0.
        assertEquals(-1, mine.getIntExtra("applyStatus", 0));

        // new Intent(apply) copies the earlier extras, then event 812 and applyType 1 replace two
        // of them. This form also requires a team name.
        EventApplyActivity team = Robolectric.buildActivity(EventApplyActivity.class, new Intent(apply)
                .putExtra("activityId", 812).putExtra("applyType", 1)).setup().get();
        ((EditText) team.findViewById(R.id.contact)).setText("李雷");
        ((EditText) team.findViewById(R.id.phone)).setText("13800000001");
        submit(team, "请输入团队名称");
        ((EditText) team.findViewById(R.id.team)).setText("雷霆篮球队");
        submit(team, null);
        // The second form passes validation, but the server refuses the sign-up, so the failure
        // toast appears and the screen stays open.
        ServerRule.await(() -> "报名失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(team.isFinishing());
        team.findViewById(R.id.txt_back).performClick();   // the exit dialog decides
        assertFalse(team.isFinishing());
        // Only accepting the exit dialog finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(team.isFinishing());
    }

    @Test
    public void theRegistrationIsShownEditedAndCancelled() {
        server.signIn(1);
        // User 1 is already registered for event 812, so the apply button opens the registration
        // screen, not the form.
        EventDetailActivity event = openEvent(812);
        event.findViewById(R.id.txt_apply).performClick();
        EventJoinInformationActivity screen = Robolectric.buildActivity(EventJoinInformationActivity.class,
                shadowOf(event).getNextStartedActivity()).setup().get();
        TextView contact = screen.findViewById(R.id.txt_contact);
        // The fields fill in only after the registration loads, so the contact text is awaited
        // before any assertion.
        ServerRule.await(() -> contact.getText().length() > 0);
        assertEquals("李雷", contact.getText().toString());
        assertEquals("雷霆篮球队", ((TextView) screen.findViewById(R.id.txt_team)).getText().toString());
        assertEquals("报名成功", ((TextView) screen.findViewById(R.id.txt_status)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_change).getVisibility());

        // Edit opens a form dialog. Its action button shows a confirmation, and accepting that
        // saves the change.
        screen.findViewById(R.id.txt_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.contact)).setText("李雷雷");
        form.findViewById(R.id.action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ServerRule.await(() -> contact.getText().toString().equals("李雷雷"));
        assertEquals("报名信息修改成功", ShadowToast.getTextOfLatestToast());
        // After the edit, member 802 is back at status -1, the value a fresh sign-up gets above.
        assertEquals(-1, server.server().getStore().get("member", 802).get("status").getAsInt());

        screen.findViewById(R.id.txt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the cancel confirmation deletes member 802 from the store and finishes the
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ServerRule.await(screen::isFinishing);
        assertEquals("取消报名成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.server().getStore().get("member", 802));

        // An unknown event id with wayIn 6: the screen must finish with the load-failure toast.
        EventJoinInformationActivity missing = Robolectric.buildActivity(EventJoinInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventJoinInformationActivity.class).putExtra("event_id", 9999)
                        .putExtra("wayIn", 6)).setup().get();
        ServerRule.await(missing::isFinishing);
        assertEquals("报名信息获取失败", ShadowToast.getTextOfLatestToast());
    }
}
