/*
 * Tests the recommended-activities screen under Robolectric against ServerRule's server. The open
 * helper builds the screen from a plain intent, as any caller would. The tests compare the listed
 * rows with the store's activities flagged recommended == 1, grow that set past two pages to check
 * paging, make a next page fail, and stop the server to check the toast on a failed first load.
 */
package com.teltalor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.activity.activity.ActivityAllRecommendActivity;
import com.teltalor.activity.activity.EventDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The screen as its manifest entry lets a host start it. */
    private static ActivityAllRecommendActivity open() {
        // setup runs create, start and resume, so loading begins as soon as this returns; callers
        // seed the store first.
        return Robolectric.buildActivity(ActivityAllRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityAllRecommendActivity.class)).setup().get();
    }

    @Test
    public void theRecommendedActivitiesAreListedAndAnEventOpensItsDetail() {
        ServerRule.storeStartData();
        ActivityAllRecommendActivity screen = open();
        ListView list = screen.findViewById(R.id.activities);
        // The expected count is taken from the store rather than fixed, so it follows whatever the
        // start data holds. Entries lacking the field count as not recommended.
        int recommended = server.server().getStore().find("activity",
                a -> a.has("recommended") && a.get("recommended").getAsInt() == 1).size();
        // The list fills asynchronously, so the count is awaited rather than read at once.
        ServerRule.await(() -> Home.count(list) == recommended);

        // The tap goes to the row showing this event's name; 402 is the id its intent must carry.
        Home.clickable(list, "浦东五人制足球联赛").performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(402, intent.getIntExtra("activityId", 0));
    }

    @Test
    public void theNextPagesLoadInTurn() {
        ServerRule.storeStartData();
        List<JsonObject> recommended = server.server().getStore().find("activity",
                a -> a.has("recommended") && a.get("recommended").getAsInt() == 1);
        JsonObject activity = recommended.get(0);
        // The id is removed so that each add below stores the activity as a new entry.
        activity.remove("id");
        // Starting from the current recommended count tops the set up to exactly 41, whatever the
        // start data holds.
        for (int i = recommended.size(); i < 41; i++) {   // two full pages of 20 and one activity more
            server.server().getStore().add("activity", activity);
        }
        Views.loadTwoPagesMore(open().findViewById(R.id.activities));
    }

    @Test
    public void aFailedNextPageEndsItsLoadingAndIsTold() {
        ServerRule.storeStartData();
        JsonObject activity = server.server().getStore().find("activity",
                a -> a.has("recommended") && a.get("recommended").getAsInt() == 1).get(0);
        activity.remove("id");
        // Twenty more recommended activities guarantee a full first page, so the list asks for a
        // next page, which failNextPage then makes fail.
        for (int i = 0; i < 20; i++) {
            server.server().getStore().add("activity", activity);
        }
        Views.failNextPage(server, open().findViewById(R.id.activities));
        // The toast the screen shows when a page request fails.
        assertEquals("无法连接到服务器", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadShowsTheToast() {
        // The server is stopped before the screen opens, so the very first load fails. The await
        // keeps the assertion from running before any toast has appeared.
        server.server().stop();
        open();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("1", ShadowToast.getTextOfLatestToast());
    }
}
