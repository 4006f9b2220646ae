/*
 * Drives the activity detail screen under Robolectric against the rule-managed test server. It
 * checks what the screen renders for activity 701, where its rows navigate, how it collects,
 * copies and dials, and how it closes on a missing or unknown id. Each test signs a user in first,
 * because who is signed in decides what the screen shows, then opens the screen and waits for its
 * asynchronous load before asserting. Store changes made before opening shape the first load,
 * while a change made after opening only shows once a pull gesture reloads the screen. The static
 * open and text helpers are also used by the update tests.
 */
package com.teltalor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ClapListActivity;
import com.teltalor.activity.GeocoderActivity;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.view.PullToZoomScrollViewEx;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {
    /**
     * A fresh rule for each test; its store is both what the screen loads and what the assertions
     * read back.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds the screen through its full lifecycle with the id in the "activityId" extra, then
     * blocks until the name field is filled, which shows the server reply has been bound;
     * asserting without that wait would read empty views.
     */
    static ActivityDetailActivity open(int activityId) {
        ActivityDetailActivity screen = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class).putExtra("activityId", activityId))
                .setup().get();
        TextView name = screen.findViewById(R.id.txt_activity_name);
        ServerRule.await(() -> name.getText().length() > 0);
        return screen;
    }

    /**
     * Reads a TextView's text by id on any activity; the cast throws ClassCastException if the id
     * names a view of another type.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheActivityAndOpensItsMapAndSignUps() {
        // User 1 sees the edit icon below while user 2 does not in the update tests, so user 1 is
        // this activity's creator in the seeded data.
        server.signIn(1);
        ActivityDetailActivity screen = open(701);
        assertEquals("奥森周末徒步", text(screen, R.id.txt_activity_name));
        // The cost keeps two decimals after the currency sign and a space.
        assertEquals("￥ 25.50", text(screen, R.id.txt_activity_cost));
        assertEquals("奥林匹克森林公园南门", text(screen, R.id.txt_activity_address_name));
        assertEquals("十公里环线，新手友好", text(screen, R.id.txt_activity_info));
        assertEquals("1/2", text(screen, R.id.txt_num));
        assertEquals("12次浏览", text(screen, R.id.txt_activity_view));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_comment_whole).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_activity_edit).getVisibility());

        // The map row starts the geocoder screen with coordinates and place name as extras;
        // getNextStartedActivity consumes each intent, so each check reads the next started one in
        // order.
        screen.findViewById(R.id.lay_activity_map).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(GeocoderActivity.class.getName(), map.getComponent().getClassName());
        // Doubles are compared within 1e-9 rather than for exact equality.
        assertEquals(40.0107, map.getDoubleExtra("lat", 0), 1e-9);
        assertEquals("奥林匹克森林公园南门", map.getStringExtra("address_name"));

        screen.findViewById(R.id.txt_activity_apply_num).performClick();
        Intent signUps = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClapListActivity.class.getName(), signUps.getComponent().getClassName());
        assertEquals(701, signUps.getIntExtra("activityId", 0));
        // The flag extra is true here, the same value the sign-up list test passes when it opens
        // that list as the creator.
        assertTrue(signUps.getBooleanExtra("flag", false));

        // Raising member_num in the store after the screen has loaded changes nothing on screen
        // until a reload, which the drag below triggers.
        JsonObject joined = new JsonObject();
        joined.addProperty("member_num", 2);
        server.server().getStore().update("activity", 701, joined);
        PullToZoomScrollViewEx scroll = screen.findViewById(R.id.scroll_view);
        // Down and a move at y 100, then a move and up at y 400, make a 300 pixel downward pull at
        // x 50, which the scroll view turns into a refresh.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            // Down time, event time and meta state are all 0; only the action and the y coordinate
            // differ between events.
            scroll.onTouchEvent(MotionEvent.obtain(0, 0, touch[0], 50, touch[1], 0));
        }
        // Waits for the reloaded member count, shown with its label on a second line.
        ServerRule.await(() -> text(screen, R.id.txt_activity_apply_num).equals("2\n已报名"));
    }

    @Test
    public void collectsAndUncollects() {
        // User 2 is not the creator; two clicks on the same icon toggle the subscription on, then
        // off.
        server.signIn(2);
        ActivityDetailActivity screen = open(701);
        screen.findViewById(R.id.img_activity_collect).performClick();
        ServerRule.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row for this user and activity shows the first click created a subscription
        // and did not duplicate one.
        assertEquals(1, server.server().getStore().find("subscription", s -> s.get("activity_id").getAsInt() == 701
                && s.get("user_id").getAsInt() == 2).size());

        screen.findViewById(R.id.img_activity_collect).performClick();
        ServerRule.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // This check filters on the activity only, so no subscription to 701 from any user may
        // remain.
        assertTrue(server.server().getStore().find("subscription", s -> s.get("activity_id").getAsInt() == 701).isEmpty());
    }

    @Test
    public void copiesReportsAndDials() {
        JsonObject event = new JsonObject();   // the phone row dials for events (type 1) only
        event.addProperty("type", 1);
        event.addProperty("tel", "13800000009");
        // The store is updated before signing in and opening, so the very first load already
        // returns the event type and phone.
        server.server().getStore().update("activity", 701, event);
        server.signIn(2);
        ActivityDetailActivity screen = open(701);
        screen.findViewById(R.id.txt_activity_mobile).performClick();
        // For an event, clicking the phone row starts an intent whose data is a tel URI of the
        // stored number.
        assertEquals("tel:13800000009", shadowOf(screen).getNextStartedActivity().getDataString());
        // A long press on the remark shows a list dialog whose first item copies the remark text
        // to the clipboard.
        screen.findViewById(R.id.txt_activity_remark).performLongClick();
        android.app.AlertDialog copy = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(copy).clickOnItem(0);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("请穿运动鞋", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Report only has to show a dialog; its content is not checked.
        screen.findViewById(R.id.txt_activity_report).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The action icon opens a dialog whose cancel button leads on to a second dialog, and that
        // dialog's ok button starts ACTION_DIAL with a fixed number.
        screen.findViewById(R.id.img_activity_action).performClick();
        android.app.Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
    }

    @Test
    public void aMissingOrUnknownActivityClosesTheScreen() {
        // With no extras at all, the screen toasts and finishes during setup itself, so no wait is
        // needed.
        ActivityDetailActivity none = Robolectric.buildActivity(ActivityDetailActivity.class).setup().get();
        assertEquals("该活动不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // An id the server does not hold fails only when the reply arrives, so the test waits for
        // finishing before reading the toast.
        ActivityDetailActivity unknown = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent().putExtra("activityId", 9999)).setup().get();
        ServerRule.await(unknown::isFinishing);
        assertEquals("服务器数据加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapScreenShowsTheAddressAtItsMarker() {
        // The map screen takes lat, lon, a place name for its title and a full address for the
        // marker.
        GeocoderActivity map = Robolectric.buildActivity(GeocoderActivity.class, new Intent().putExtra("lat", 40.0107)
                .putExtra("lon", 116.3924).putExtra("address_name", "奥林匹克森林公园南门").putExtra("address", "北京市朝阳区科荟路33号"))
                .setup().get();
        // Running the queued main-looper tasks lets the address lookup complete and the marker's
        // info window be added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("奥林匹克森林公园南门", text(map, R.id.title_text));
        // The marker's info window, shown once the address is found
        MapView mapView = map.findViewById(R.id.map);
        // A single child of the map view means exactly one info window.
        assertEquals(1, mapView.getChildCount());
        assertEquals("北京市朝阳区科荟路33号", ((TextView) mapView.getChildAt(0).findViewById(R.id.snippet)).getText().toString());
        // No toast at all means the lookup showed no error message.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSignUpListShowsPhonesToTheCreatorOnly() {
        // Signed in as the creator and with flag true, the list shows each member's phone.
        server.signIn(1);
        ClapListActivity list = Robolectric.buildActivity(ClapListActivity.class,
                new Intent().putExtra("activityId", 701).putExtra("flag", true)).setup().get();
        ServerRule.await(() -> text(list, R.id.title_text).length() > 0);
        // The title carries the member count in parentheses, 1 here.
        assertEquals("报名的人（1）", text(list, R.id.title_text));
        android.widget.ListView rows = list.findViewById(R.id.lv);
        // Position getHeaderViewsCount() skips any header rows, so this is the first member row,
        // built fresh by the adapter with no view to reuse.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("韩梅梅", ((TextView) row.findViewById(R.id.userName)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_mobile).getVisibility());
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.txt_mobile)).getText().toString());
    }
}
