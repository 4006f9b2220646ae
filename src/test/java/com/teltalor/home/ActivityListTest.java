/*
 * Exercises the screen that lists activities and events against the local server: its two tabs,
 * the personal list and its title popup, the login prompts for a signed-out user, and the error
 * toast when the server is down. Each test counts the matching activities straight in the server
 * store. It then waits until the list shows that many rows, so the expected counts follow whatever
 * the start data holds.
 */
package com.teltalor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.SportsActivity;
import com.teltalor.activity.activity.ActivityFilterActivity;
import com.teltalor.activity.activity.BroadcastActivity;
import com.teltalor.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ActivityListTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** SportsActivity as BroadcastActivity starts it on back. */
    private SportsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportsActivity.class).putExtra("action", 0);
        return Robolectric.buildActivity(SportsActivity.class, intent).setup().get();
    }

    /** The names of the stored activities that pass the test, at most a page of 20. */
    private int stored(Predicate<JsonObject> test) {
        // Counts the store's activities that pass the test and caps the count at 20, because the
        // list shows one page. With 25 matching activities, the list is expected to show 20 rows.
        return Math.min(20, server.server().getStore().find("activity", test::test).size());
    }

    private static View shown(SportsActivity sports) {
        // Reads the view of whatever fragment now sits in the container, which the personal tab
        // replaces.
        return sports.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void theTabsListActivitiesAndEventsAndTheTitlePopupPicksMyLists() {
        // Start data is stored and user 1 signed in before the screen opens, so its first load
        // already sees both.
        ServerRule.storeStartData();
        server.signIn(1);
        SportsActivity sports = open();
        ListView list = sports.findViewById(R.id.xListView);
        int activities = stored(a -> a.get("type").getAsInt() == 0);
        ServerRule.await(() -> Home.count(list) == activities);

        sports.findViewById(R.id.event_act).performClick();
        int events = stored(a -> a.get("type").getAsInt() == 1);
        ServerRule.await(() -> Home.count(list) == events);

        sports.findViewById(R.id.activitySelf).performClick();
        // Idling lets the fragment transaction commit before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = shown(sports);
        assertEquals("我的活动", ((TextView) mine.findViewById(R.id.title_text)).getText().toString());
        ListView mineList = mine.findViewById(R.id.xListView);
        // The personal list holds the activities that user 1 created or joined, where joining is a
        // member record with that user id and the activity's id.
        int created = stored(a -> a.get("creator_id").getAsInt() == 1
                || server.server().getStore().find("member", m -> m.get("user_id").getAsInt() == 1
                        && m.get("activity_id").getAsInt() == a.get("id").getAsInt()).size() > 0);
        ServerRule.await(() -> Home.count(mineList) == created);

        mine.findViewById(R.id.title_layout).performClick();
        // The title click shows a popup. Its first entry narrows the list to the activities user 1
        // created and closes the popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView titles = popup.getContentView().findViewById(R.id.lv_popup);
        titles.performItemClick(null, 0, 0);
        assertEquals("我发起的", ((TextView) mine.findViewById(R.id.title_text)).getText().toString());
        int launched = stored(a -> a.get("creator_id").getAsInt() == 1);
        ServerRule.await(() -> Home.count(mineList) == launched);
        assertTrue(!popup.isShowing());
    }

    @Test
    public void theFilterAndFeedLinksOpenTheirScreensAndAskForALogin() {
        // Nobody is signed in here, so the personal tab and the feed link both lead to the login
        // screen, and the feed link also shows a toast.
        SportsActivity sports = open();
        sports.findViewById(R.id.image_action).performClick();
        assertEquals(ActivityFilterActivity.class.getName(), shadowOf(sports).getNextStartedActivity().getComponent().getClassName());

        sports.findViewById(R.id.activitySelf).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(sports).getNextStartedActivity().getComponent().getClassName());
        sports.findViewById(R.id.activityShow).performClick();
        assertEquals("请先登录再操作", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(sports).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The login screen's OK opens the feed
        server.signIn(1);
        // The result names the login intent so that it reaches the request that started it. Null
        // result data is enough.
        shadowOf(sports).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(BroadcastActivity.class.getName(), shadowOf(sports).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListThatCannotBeLoadedSaysSo() {
        // Stopping the server before the screen opens makes its first list load fail, and that
        // failure must end in the connection error toast.
        server.server().stop();
        open();
        ServerRule.await(() -> "无法连接到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }
}
