/*
 * Robolectric tests of the activity-creation form, the sport poster chooser and the address
 * search, run against the server that ServerRule provides. Each test signs in, builds the screen
 * and fills it the way a user would: typing, confirming dialogs and taking results from started
 * activities. Then it submits, waits out the progress bar and checks the records in the server's
 * store. The validation tests instead read the toast after each step, in the order the form checks
 * its fields. The static helpers are reused by ActivityUpdateTest.
 */
package com.teltalor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.activity.activity.ActivityCreateActivity;
import com.teltalor.activity.activity.ChoosePicActivity;
import com.teltalor.activity.activity.SearchAddressActivity;
import com.teltalor.dao.DataManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ActivityCreateTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule, and
     * the assertions read the store of that rule's server.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs before every test so the seeded records exist before any screen is built.
     */
    @Before
    public void storeStartData() {
        ServerRule.storeStartData();
    }

    /**
     * Sets the text directly rather than by key events; a text watcher on the field still sees the
     * change, which the title test relies on when a toast appears without any submit.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks a time days ahead of the picker's base in the date dialog the view opens. */
    static void pickTime(Activity screen, int id, int days) {
        // The tap opens the picker, and the latest dialog is taken to be it, so nothing else may
        // open a dialog between the tap and this read.
        screen.findViewById(id).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((antistatic.spinnerwheel.AbstractWheel) picker.findViewById(R.id.day)).setCurrentItem(days);
        // Only confirming with ok writes the time into the form; the field's tag then holds the
        // chosen Date, which timeText later formats.
        picker.findViewById(R.id.ok).performClick();
    }

    /** Finds the place in the address search the form opens and picks its row. */
    static void pickAddress(Activity screen, String keyword, String place) {
        screen.findViewById(R.id.address).performClick();
        // The form starts the search for a result, so the search is built as its own activity from
        // that same intent rather than found running.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SearchAddressActivity.class.getName(), intent.getComponent().getClassName());
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        type(search, R.id.et_search, keyword);
        search.findViewById(R.id.txt_search).performClick();
        // Runs what the search posted to the main looper so the list is filled before its rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are matched on their joined texts, name then address, each followed by "|" as
        // Views.text builds them; if no row matches, row returns null and this line throws.
        Views.row(search.findViewById(R.id.list_address), place).findViewById(R.id.turn).performClick();
        assertTrue(search.isFinishing());
        // The search's result code and intent are delivered to the form by hand with the same
        // intent the form started.
        shadowOf(screen).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /**
     * Lets the form's two-second progress bar and the request end. The screen's handler interrupts
     * the thread it runs on when the bar ends, so the flag is cleared here.
     */
    static void awaitProgress() {
        try {
            // 2500 ms outlasts the two-second bar by half a second, leaving time for the request
            // to finish.
            Thread.sleep(2500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs the work the screen posted to the main looper during the sleep, including the end
        // of the bar.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the interrupt flag the handler left on this thread; without this a later sleep in
        // the same test would throw InterruptedException at once.
        Thread.interrupted();
    }

    /** The time text of an activity that starts at start, as the seeded activities' time_txt reads. */
    static String timeText(Date start) {
        // M and d are not zero-padded while HH and mm are, so five past nine reads 09:05 after the
        // day.
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(start);
    }

    @Test
    public void submitsANewActivity() {
        // User 1 is the id the stored record must carry as creator_id.
        server.signIn(1);
        DataManager.getInstance().setScreenHeight(470);   // the screen's height, as the start stores it: the sport picker's height
        ActivityCreateActivity screen = Robolectric.buildActivity(ActivityCreateActivity.class).setup().get();
        // Lets 300 ms of main-thread time pass so the sport picker the screen shows on opening is
        // up and laid out before it is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gridView).getHeight() > 0);   // the sports grid has room
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();   // the sport picker shown on opening

        type(screen, R.id.activity_title, "朝阳公园夜跑训练");
        type(screen, R.id.operator, "朝阳跑团");
        type(screen, R.id.phone_num, "13800000001");
        pickTime(screen, R.id.start_time, 1);
        pickTime(screen, R.id.end_time, 1);
        DataManager.getInstance().setLocName("北京");   // the located city, as the start stores it
        // The row text is the place name, then the address, joined by "|".
        pickAddress(screen, "朝阳公园", "朝阳公园|北京市朝阳区朝阳公园南路1号");
        type(screen, R.id.cost, "20");
        // The introduction is typed in a dialog, not on the form; the dialog's action button
        // carries the text back to the form.
        screen.findViewById(R.id.introduce).performClick();
        Dialog intro = ShadowDialog.getLatestDialog();
        ((EditText) intro.findViewById(R.id.introduce)).setText("五公里配速跑");
        intro.findViewById(R.id.action).performClick();
        // Confirming the rules dialog without changes is enough to mark the rules as set, as the
        // label's (有) shows.
        screen.findViewById(R.id.rules).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("报名要求(有)", ((TextView) screen.findViewById(R.id.rules)).getText().toString());

        // Submitting shows the progress layout; its text is read only after awaitProgress has let
        // the bar and the request end.
        screen.findViewById(R.id.action).performClick();
        awaitProgress();
        assertEquals("提交成功", ((TextView) screen.findViewById(R.id.progressText)).getText().toString());
        // The new record is found by its name among the activities the server stored.
        List<JsonObject> created = server.server().getStore().find("activity", a -> a.get("name").getAsString().equals("朝阳公园夜跑训练"));
        assertEquals(1, created.get(0).get("creator_id").getAsInt());
        assertEquals(20.0, created.get(0).get("cost").getAsDouble(), 0);
        assertEquals("朝阳公园", created.get(0).get("address_name").getAsString());
        assertEquals("北京市朝阳区朝阳公园南路1号", created.get(0).get("address").getAsString());
        // The latitude of the picked place comes through the search result into the stored record;
        // the 1e-9 tolerance allows no rounding on the way.
        assertEquals(39.9336, created.get(0).get("lat").getAsDouble(), 1e-9);
        assertEquals("五公里配速跑", created.get(0).get("intro").getAsString());
        // signing_flag is compared as a string, so its leading zeros must be kept.
        assertEquals("0001", created.get(0).get("signing_flag").getAsString());
        // Both pickers used offset 1, yet the stored end must still come after the start.
        assertTrue(created.get(0).get("end_time").getAsLong() > created.get(0).get("start_time").getAsLong());
        // Opens the detail screen of the new id and compares its time text with the start Date
        // that pickTime left in the field's tag.
        assertEquals(timeText((Date) screen.findViewById(R.id.start_time).getTag()),
                ActivityDetailTest.text(ActivityDetailTest.open(created.get(0).get("id").getAsInt()), R.id.txt_activity_time));
    }

    /**
     * The form refuses before sending anything, so the toast is read at once without waiting.
     */
    private static void submitExpecting(Activity screen, String toast) {
        screen.findViewById(R.id.action).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksTheFormBeforeSubmitting() {
        server.signIn(1);
        ActivityCreateActivity screen = Robolectric.buildActivity(ActivityCreateActivity.class).setup().get();
        // Each step fills the field the last toast named, so the next submit reports the next
        // missing field.
        submitExpecting(screen, "请填写活动主题");
        // Two characters are refused for the title's length.
        type(screen, R.id.activity_title, "ab");
        submitExpecting(screen, "主题不符合字数要求");
        type(screen, R.id.activity_title, "示例活动标题");
        // Setting this title raises the restricted-characters toast by itself, with no submit; the
        // next submit does not repeat it and goes on to the organizer.
        assertEquals("活动主题包含限制字符，请修改", ShadowToast.getTextOfLatestToast());
        submitExpecting(screen, "请填写组织者");
        type(screen, R.id.operator, "朝阳跑团");
        submitExpecting(screen, "请填写联系电话");
        type(screen, R.id.phone_num, "13800000001");
        submitExpecting(screen, "请选择活动开始时间");
        pickTime(screen, R.id.start_time, 1);
        submitExpecting(screen, "请选择活动结束时间");
        pickTime(screen, R.id.end_time, 1);
        // Without an address the form stops here, so the cost and later fields are never reached.
        submitExpecting(screen, "请填写活动集合地点");

        screen.findViewById(R.id.pic).performClick();   // no sport chosen yet: a notice instead of the posters
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The poster chooser was not started, because no sport was picked.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // None of the refused submits reached the store.
        assertTrue(server.server().getStore().find("activity", a -> a.get("name").getAsString().equals("示例活动标题")).isEmpty());
    }

    @Test
    public void aCostThatIsNoNumberIsRefused() {
        server.signIn(1);
        ActivityCreateActivity screen = Robolectric.buildActivity(ActivityCreateActivity.class).setup().get();
        type(screen, R.id.activity_title, "朝阳公园夜跑训练");
        type(screen, R.id.operator, "朝阳跑团");
        type(screen, R.id.phone_num, "13800000001");
        pickTime(screen, R.id.start_time, 1);
        pickTime(screen, R.id.end_time, 1);
        DataManager.getInstance().setLocName("北京");
        pickAddress(screen, "朝阳公园", "朝阳公园|北京市朝阳区朝阳公园南路1号");
        // A lone dot is not a number, so the cost is refused before any request.
        type(screen, R.id.cost, ".");
        submitExpecting(screen, "费用格式不正确");
        assertTrue(server.server().getStore().find("activity", a -> a.get("name").getAsString().equals("朝阳公园夜跑训练")).isEmpty());

        // A submit that does not reach the server is told, and may be tried again
        type(screen, R.id.cost, "20");
        // With the server stopped, the next submit's request fails and runs the form's error
        // handling.
        server.server().stop();
        screen.findViewById(R.id.action).performClick();
        // The failure toast arrives with the request's reply, so it is waited for rather than read
        // at once.
        ServerRule.await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.action).isClickable());
        // The bar's own two-second run is still waited out, so the layout is checked as hidden
        // only after its timer has ended too.
        awaitProgress();
        assertEquals(View.GONE, screen.findViewById(R.id.progressLayout).getVisibility());
    }

    @Test
    public void choosesAPosterOfTheSport() {
        // The chooser gets a sport id and the path of the current cover.
        ChoosePicActivity screen = Robolectric.buildActivity(ChoosePicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChoosePicActivity.class).putExtra("sportId", 1).putExtra("cover_image", "cover/football-2.jpg")).setup().get();
        GridView grid = screen.findViewById(R.id.gridView);
        ServerRule.await(() -> grid.getAdapter() != null);
        // Sport 1 has two posters in the seeded data.
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the first poster returns its path with RESULT_OK and finishes the chooser; the
        // path differs from the cover passed in.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_activity_cover).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("cover/football-1.jpg", shadowOf(screen).getResultIntent().getStringExtra("image"));
    }

    @Test
    public void theAddressSearchAsksForAKeywordAndReportsNoPlace() {
        SearchAddressActivity screen = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        // With an empty keyword the search asks for a place instead of searching.
        screen.findViewById(R.id.txt_search).performClick();
        assertEquals("请输入地点", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_search, "没有这个地方");
        screen.findViewById(R.id.txt_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("对不起，没有搜索到相关数据！", ShadowToast.getTextOfLatestToast());
        // A search with no places still sets an adapter, with zero rows.
        assertEquals(0, ((ListView) screen.findViewById(R.id.list_address)).getAdapter().getCount());
    }
}
