/*
 * Drives the activity filter screen under Robolectric against the server that ServerRule runs. The
 * filter helper seeds start data, picks a sport and a day, submits, and builds the results screen
 * from the intent the filter screen started. Each test then checks the filter string carried in
 * that intent, and what the results list, the count tip or the empty view shows once loading has
 * finished.
 */
package com.teltalor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.activity.activity.ActivityFilterActivity;
import com.teltalor.activity.activity.ActivityFilterShowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** ActivityFilterActivity as the activity list's filter link opens it; returns the results screen it opens. */
    private ActivityFilterShowActivity filter(String sport, int day) {
        // Start data is stored before the screen is built, so that the sport the caller names can
        // be found among the hot_sport views once the main looper has run.
        ServerRule.storeStartData();
        ActivityFilterActivity filter = Robolectric.buildActivity(ActivityFilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFilterActivity.class)).setup().get();
        // Runs the pending main-looper tasks so the sports view is filled before it is searched
        // for the sport's text.
        shadowOf(Looper.getMainLooper()).idle();
        Home.clickable(filter.findViewById(R.id.hot_sport), sport).performClick();
        // The day is a view id such as R.id.tomorrow or R.id.today, and the tap toggles it: a day
        // that starts checked ends up unchecked, which the empty-result test relies on.
        filter.findViewById(day).performClick();
        filter.findViewById(R.id.action).performClick();
        // The filter screen does not show results itself. Robolectric records the intent it starts
        // instead of launching it, so the test builds the results screen from that same intent.
        Intent intent = shadowOf(filter).getNextStartedActivity();
        assertEquals(ActivityFilterShowActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityFilterShowActivity.class, intent).setup().get();
    }

    /** A basketball activity at 9 tomorrow morning. */
    private static JsonObject tomorrowsBasketball() {
        JsonObject activity = new JsonObject();
        activity.addProperty("name", "明早篮球");
        activity.addProperty("sport_id", 2);
        activity.addProperty("region_id", 2);
        activity.addProperty("type", 0);
        activity.addProperty("creator_id", 2);
        // Derived from today in the JVM's default zone, so the activity keeps matching the
        // tomorrow filter on whatever day the test runs; a fixed timestamp would stop matching as
        // days pass.
        activity.addProperty("start_time", LocalDate.now().plusDays(1).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return activity;
    }

    @Test
    public void theChosenSportAndDayFindTheActivitiesWithACountTip() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        server.server().getStore().add("activity", tomorrowsBasketball());

        ActivityFilterShowActivity results = filter("篮球", R.id.tomorrow);
        // Expected for basketball tomorrow: sport id 2, tomorrow's date in LocalDate's yyyy-MM-dd
        // form, and type 0.
        assertEquals("&sports=2&time=" + tomorrow + "&type=0", results.getIntent().getStringExtra("filter"));
        ListView list = results.findViewById(R.id.list);
        // An empty list shows one placeholder row: wait for the found one
        ServerRule.await(() -> !Home.rows(list).isEmpty());
        // Only the one stored activity matches, so the row count and the tip both say 1.
        assertEquals(1, Home.count(list));
        assertEquals(true, Home.rows(list).get(0).contains("明早篮球"));
        TextView tip = results.findViewById(R.id.tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("共 1 条符合筛选条件的结果", tip.getText().toString());
    }

    @Test
    public void theNextPagesLoadInTurn() {
        for (int i = 0; i < 41; i++) {   // two full pages of 20 and one activity more
            server.server().getStore().add("activity", tomorrowsBasketball());
        }
        // The list comes straight from the filter helper, so paging is exercised on the same sport
        // and day query that the first test checks.
        Views.loadTwoPagesMore(filter("篮球", R.id.tomorrow).findViewById(R.id.list));
    }

    @Test
    public void noActivityFoundShowsTheEmptyView() {
        // 今天 starts checked: a tap clears the day
        ActivityFilterShowActivity results = filter("瑜伽", R.id.today);
        // With the day cleared, no time parameter is sent. 瑜伽 appears as sport id 12, and no
        // stored activity matches it.
        assertEquals("&sports=12&type=0", results.getIntent().getStringExtra("filter"));
        View empty = results.findViewById(R.id.no_activity_layout);
        ServerRule.await(() -> empty.getVisibility() == View.VISIBLE);
        // Once the empty view is up, both the list and the count tip must be hidden rather than
        // showing zero.
        assertEquals(View.GONE, results.findViewById(R.id.list).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.tips).getVisibility());
    }
}
