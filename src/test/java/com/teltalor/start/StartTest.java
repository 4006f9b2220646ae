/*
 * Follows the app's start against the rule's server: LoadingActivity loads base data, locates and
 * restores the session, then starts MainActivity, whose home tab this class builds itself.
 * newProcess clears the start's static flags and the process state before each test and between
 * two starts within one test, so each launch begins as in a fresh process. next idles the main
 * looper in steps until a screen starts the expected activity, then builds it. The home list is
 * read through NewHomeActivity's static listView, unwrapping the header adapter so that counts
 * cover data rows only.
 */
package com.teltalor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.CityActivity;
import com.teltalor.activity.LoadingActivity;
import com.teltalor.activity.MainActivity;
import com.teltalor.activity.NewHomeActivity;
import com.teltalor.activity.activity.ActivityCreateActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.event.Marker2;
import com.teltalor.message.NotificationHelper;
import com.teltalor.model.Blank;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The start as the program joins it: LoadingActivity, then MainActivity and its home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Its server port is part of the update URL checked below, and the start data it stores
     * supplies the expected counts.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The shared DataManager singleton, read back to see what the start loaded.
     */
    private DataManager dao;

    @Before
    public void setUp() throws Exception {
        dao = DataManager.getInstance();
        // Statics outlive each test's application, so they are reset before every test, not only
        // between starts.
        newProcess();
    }

    @After
    public void tearDown() {
        // The fix is set per test; clearing it makes the next test start without a location unless
        // it sets one.
        System.clearProperty("teltalor.location");
    }

    @Test
    public void startLoadsBaseDataLocatesAndRestoresTheSession() {
        // The location is reported as 39.90,116.40 in 北京市, which the start resolves to city 2.
        System.setProperty("teltalor.location", "39.90,116.40,北京市");
        // A stored user id and token, as a previous session would leave them, so the start can
        // restore the session.
        dao.setUserId(1);
        dao.setToken("token-lilei");

        next(launch(), MainActivity.class);

        // Every sport in the store is loaded, with sport 2's code read back.
        assertEquals(server.server().getStore().all("sport").size(), dao.loadSports().size());
        assertEquals("basketball", dao.getSport(2).getCode());
        // Only regions at level 2 count as cities.
        assertEquals(server.server().getStore().find("region", r -> r.get("level").getAsInt() == 2).size(),
                dao.loadCities().size());
        assertEquals(2, dao.getLocId());
        assertEquals("北京", dao.getLocName());
        // The GPS city id matches the location id, both 2, because the fix resolved to the same
        // city.
        assertEquals(2, dao.getGpsId());
        assertTrue(dao.isSessionReady());
        // The restored session also loaded user 1's friends; the first by name is checked.
        assertEquals("梅梅", dao.getFriendsByName().get(0).getDisplayName());
    }

    @Test
    public void withoutAFixTheSavedCityStaysAndAnExpiredSessionIsDropped() throws Exception {
        // No location property is set, so the start gets no fix and must keep city 3.
        dao.setLocId(3);
        dao.setLocName("上海");
        next(launch(), MainActivity.class);
        assertEquals(3, dao.getLocId());
        // 0 marks that no GPS city was resolved.
        assertEquals(0, dao.getGpsId());

        // The next start, past the guide, with a token the server no longer knows
        dao.markFirstRunDone();
        newProcess();
        dao.setUserId(1);
        // A token the server does not know makes the start show the expiry toast and drop the
        // stored login.
        dao.setToken("expired");
        next(launch(), MainActivity.class);
        assertEquals("登录过期,请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(dao.hasLoginInfo());
    }

    @Test
    public void mainScreenGatesLoginShowsTheBadgeAndOffersTheUpdate() {
        // An app record with versionCode 2 makes the main screen offer an update; the start data
        // has no app record.
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 2);
        version.addProperty("url", "files/app/teltalor-2.apk");
        version.addProperty("description", "修复了活动列表");
        server.server().getStore().add("app", version);
        MainActivity main = next(launch(), MainActivity.class);

        // The update dialog appears only after the version reply, so it is polled.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复了活动列表", ((TextView) update.findViewById(R.id.update_msg)).getText().toString());
        update.findViewById(R.id.update).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:" + server.server().getPort() + "/files/app/teltalor-2.apk",
                download.getDataString());
        // Starting the download also closes the dialog.
        assertFalse(update.isShowing());

        // Built before any tab is tapped, so the later list check reads a list that has already
        // loaded.
        NewHomeActivity home = homeTab(main);
        main.findViewById(R.id.mine).performClick();
        // Idling lets the login toast posted by the tap be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录再操作", ShadowToast.getTextOfLatestToast());
        // Signed out, the mine tab opens the login screen and the tab stays HOME_TAB.
        assertEquals("HOME_TAB", main.getTabHost().getCurrentTabTag());
        // Creating an activity is gated the same way, but only the started screen is checked.
        main.findViewById(R.id.create_activity).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        server.signIn(1);
        main.findViewById(R.id.mine).performClick();
        // Signed in, the same tap switches the tab instead of starting a screen.
        assertEquals("MINE_TAB", main.getTabHost().getCurrentTabTag());
        main.findViewById(R.id.create_activity).performClick();
        assertEquals(ActivityCreateActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.GONE, main.findViewById(R.id.message_unread).getVisibility());
        // A comment push from user 2 turns the unread badge visible; it is hidden before.
        NotificationHelper.getInstance().handlePushMessage("comment@teltalor", "comment",
                "{\"from_user\": {\"id\": 2, \"name\": \"韩梅梅\"}}");
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_unread).getVisibility());

        // Tapping the activity tab reloads the home list
        main.findViewById(R.id.activity).performClick();
        // The home list shows at most 20 rows per page; a city with fewer activities shows them
        // all.
        ServerRule.await(() -> rows(home) == Math.min(20, cityActivities()));
    }

    @Test
    public void homeListLoadsTheCityPagesReloadsAndLeavesOnBackTwice() {
        // 21 activities in city 2, one day apart, so together with the start data's city
        // activities the list needs more than one page.
        for (int i = 1; i <= 21; i++) {
            JsonObject activity = new JsonObject();
            activity.addProperty("name", "夜跑 " + i);
            activity.addProperty("region_id", 2);
            activity.addProperty("creator_id", 1);
            activity.addProperty("sport_id", 1);
            activity.addProperty("address", "奥林匹克公园");
            // A start one day later for each i puts 夜跑 21 last in time, 夜跑 20 just before it.
            activity.addProperty("start_time", 1893456000000L + i * 86400000L);
            activity.addProperty("end_time", 1893463200000L + i * 86400000L);
            server.server().getStore().add("activity", activity);
        }
        // The fix puts the start in city 2, where the activities were added.
        System.setProperty("teltalor.location", "39.90,116.40,北京市");
        LoadingActivity loading = launch();
        NewHomeActivity home = homeTab(next(loading, MainActivity.class));

        // First run: the guide, tapped through, opens the city choice
        Dialog guide = ShadowDialog.getLatestDialog();
        // Three taps go through the three guide pages; the last one closes the guide.
        for (int page = 0; page < 3; page++) {
            currentGuidePage(guide).performClick();
            // Idling lets the page change, or the guide's close, run before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(guide.isShowing());
        assertFalse(dao.isFirstRun());
        // Closing the guide starts the city choice, and until a city is chosen the list stays
        // empty.
        assertEquals(CityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, rows(home));

        // The city choice posts Blank: the first page of 20 of the city's activities
        EventBus.getDefault().post(new Blank());
        ServerRule.await(() -> rows(home) == 20);
        // The header's action text shows the located city's name.
        assertEquals("北京", ((TextView) home.findViewById(R.id.action)).getText().toString());

        // The footer loads the next page
        TextView footer = footer();
        assertEquals("查看更多", footer.getText().toString());
        footer.performClick();
        // The second page brings the count to 40, or to the city's total if that is smaller.
        ServerRule.await(() -> rows(home) == Math.min(40, cityActivities()));

        // Marker2 reloads the first page, newest first
        server.server().getStore().remove("activity", a -> a.get("name").getAsString().equals("夜跑 21"));
        EventBus.getDefault().post(new Marker2());
        ServerRule.await(() -> rows(home) == 20);
        // Row 0 of the wrapped adapter is the first data row, after any header.
        View first = wrapped().getView(0, null, NewHomeActivity.listView);
        assertEquals("夜跑 20", ((TextView) first.findViewById(R.id.txt_activity_name)).getText().toString());

        // The first back press only warns; the second within the app's window finishes home and
        // the loading screen it came from.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void theRetryDialogQuitsOrRetriesWhenTheServerDoesNotAnswer() throws Exception {
        String address = System.getProperty("teltalor.server");
        // Port 1 on the loopback address has nothing listening, so the start's requests fail and
        // the retry dialog shows.
        System.setProperty("teltalor.server", "http://127.0.0.1:1/");
        LoadingActivity loading = launch();
        Dialog retry = awaitDialog();
        assertEquals("服务器连接失败，请稍后再试", ((TextView) retry.findViewById(R.id.content)).getText().toString());
        // The dialog's cancel button ends the app by finishing the loading screen.
        retry.findViewById(R.id.cancel).performClick();
        assertTrue(loading.isFinishing());

        // The first start left statics behind; resetting them lets the second launch start clean.
        newProcess();
        loading = launch();
        retry = awaitDialog();
        // The real address is restored before the retry, so the retried requests reach the server.
        System.setProperty("teltalor.server", address);
        retry.findViewById(R.id.ok).performClick();
        next(loading, MainActivity.class);
        // After the retry the start goes on to the main screen with all sports loaded.
        assertEquals(server.server().getStore().all("sport").size(), dao.loadSports().size());
    }

    // The launcher's intent, as the device's home screen sends it
    private LoadingActivity launch() {
        // The package manager gives the launcher intent for the app's own package.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Always builds LoadingActivity, whatever activity the launch intent names.
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
    }

    /** Lets replies and timers run until from starts an activity; builds it from that intent. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Each poll moves the main looper's clock 100 ms, so splash delays and reply callbacks run
        // until the screen starts the next activity.
        ServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        // Consumes the intent, so the next call waits for a later start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A start of the wrong activity fails here rather than later in a cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The home tab, built from the intent MainActivity gives it (Robolectric starts no tab content). */
    private NewHomeActivity homeTab(MainActivity main) {
        // Shadow.extract gives the ShadowTabSpec of the current tab, which holds the intent its
        // content would start.
        ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowOf(main.getTabHost()).getCurrentTabSpec());
        // The home tab is always built as NewHomeActivity, whatever class that intent names.
        return Robolectric.buildActivity(NewHomeActivity.class, tab.getContentAsIntent()).setup().get();
    }

    private Dialog awaitDialog() {
        // A dialog that exists but is hidden does not count; only one showing is returned.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static int rows(NewHomeActivity home) {
        // The list is a static of NewHomeActivity, so the home argument goes unread; a null
        // adapter counts as 0 rows.
        return NewHomeActivity.listView.getAdapter() == null ? 0 : wrapped().getCount();
    }

    private int cityActivities() {
        // Counts the stored activities in the current location's city, the most the home list can
        // show.
        return server.server().getStore().find("activity", a -> a.get("region_id").getAsInt() == dao.getLocId()).size();
    }

    private static ListAdapter wrapped() {
        // The cast assumes the list's adapter is header-wrapped; the wrapped adapter holds only
        // the data rows.
        return ((HeaderViewListAdapter) NewHomeActivity.listView.getAdapter()).getWrappedAdapter();
    }

    private static TextView footer() {
        // The last position of the wrapped list is the footer view, and its first child is the
        // "查看更多" text.
        HeaderViewListAdapter rows = (HeaderViewListAdapter) NewHomeActivity.listView.getAdapter();
        return (TextView) ((android.view.ViewGroup) rows.getView(rows.getCount() - 1, null, NewHomeActivity.listView)).getChildAt(0);
    }

    /** The image of the guide page in view: the page whose left edge the pager has scrolled to. */
    private static View currentGuidePage(Dialog guide) {
        // The guide's pager is a support ViewPager, so its current item and page widths locate the
        // page in view.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // With a width of 480 and current item 1, the page in view is the child whose left
            // edge is at 480.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page.findViewById(R.id.imageView);
            }
        }
        // Reached when no laid-out page sits at the current position.
        throw new AssertionError("no guide page in view");
    }

    /**
     * The app keeps state in statics, which outlive Robolectric's application of each test: set
     * the start's flags, the event bus and the user's database as a new process finds them.
     */
    private void newProcess() throws Exception {
        // The four flags are static booleans of LoadingActivity; set back to false, the next
        // launch repeats the whole start.
        for (String flag : new String[] {"loadingFinished", "locationResolved", "cityDataReady", "userDataReady"}) {
            // The fields are private, so they are opened by reflection before being written.
            Field field = LoadingActivity.class.getDeclaredField(flag);
            field.setAccessible(true);
            // A null target is allowed because each field is static.
            field.setBoolean(null, false);
        }
        // Resets the rest of the process state, event bus and user database, once the flags are
        // cleared.
        ServerRule.newProcess();
    }
}
