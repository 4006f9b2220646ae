/*
 * Walks through choosing a city three ways: from the first-run guide on the home screen, by the
 * side index, and by search. After a choice, the city screen finishes and DataManager holds the
 * region id and the name. The home list then reloads for the new city. The second test also checks
 * that back is refused until a first city has been chosen.
 */
package com.teltalor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.CityActivity;
import com.teltalor.activity.NewHomeActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.view.SideBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theFirstRunGuideLeadsToTheCityListWhoseChoiceReloadsTheHomeList() {
        ServerRule.storeStartData();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // Dismissing the guide dialog and then idling is what makes the home screen start the city
        // list.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), intent.getComponent().getClassName());

        CityActivity city = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        // Advancing the clock by 100 ms lets delayed main-looper work run before the sidebar is
        // touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SideBar sideBar = city.findViewById(R.id.sideBar);
        // The sections are B, G, H and S: the touch is on the third
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 2.5f / 4, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("H", ((TextView) city.findViewById(R.id.show)).getText().toString());
        Home.clickable(city.findViewById(R.id.lv), "杭州").performClick();

        assertTrue(city.isFinishing());
        assertEquals(122, DataManager.getInstance().getLocId());
        assertEquals("杭州", DataManager.getInstance().getLocName());
        // NewHomeActivity.listView is a static field read through the class. Waiting for a first
        // row and then asserting exactly one checks that only the chosen city's activity loads.
        ServerRule.await(() -> Home.count(NewHomeActivity.listView) > 0);
        assertEquals("杭州", ((TextView) home.findViewById(R.id.action)).getText().toString());
        assertEquals(1, Home.count(NewHomeActivity.listView));
        assertTrue(Home.rows(NewHomeActivity.listView).get(0).startsWith("西湖环湖夜跑"));
    }

    @Test
    public void theSearchChoosesACityAndBackIsHeldUntilAFirstChoice() {
        ServerRule.storeStartData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class);
        CityActivity city = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        // An intent with no extras and no stored city yet hides back, and pressing back only
        // toasts.
        assertEquals(View.GONE, city.findViewById(R.id.img_back).getVisibility());
        city.onBackPressed();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertFalse(city.isFinishing());

        city.findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = city.findViewById(R.id.edit_search);
        // The results list is found through the input's root view, under its container.
        ListView results = (ListView) input.getRootView().findViewById(R.id.container).findViewById(R.id.lv);
        input.setText("广");
        assertEquals(1, results.getAdapter().getCount());
        // An empty query clears the results rather than listing every city.
        input.setText("");
        assertEquals(0, results.getAdapter().getCount());
        input.setText("上");
        shadowOf(Looper.getMainLooper()).idle();
        Home.clickable(results, "上海").performClick();

        assertTrue(city.isFinishing());
        assertEquals(3, DataManager.getInstance().getLocId());
        assertEquals("上海", DataManager.getInstance().getLocName());
        // The same intent, opened again now that a city is stored, shows back and lets it finish
        // the screen.
        CityActivity again = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_back).getVisibility());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
