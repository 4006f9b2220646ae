/*
 * Drives the search flow that starts at the home screen. openSearch seeds the start data, clicks
 * home's search button, builds SearchActivity from the intent that click started, and idles the
 * main looper so the sport pages are filled. Each later screen is built from the intent the
 * previous one started, so the extras under test reach it as in the app. The tests open a sport
 * from a pager page and compare its list with the store's activities of that sport. They also
 * check the empty message, check that a sport keeps one name across two screens, and search by
 * typed word.
 */
package com.teltalor.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.NewHomeActivity;
import com.teltalor.activity.SearchActivity;
import com.teltalor.activity.SearchSportActivity;
import com.teltalor.activity.SearchWordActivity;
import com.teltalor.activity.SportsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** SearchActivity as the home screen's search button opens it. */
    private SearchActivity openSearch() {
        // Seeding comes before home is built, so the screens find the data when they load.
        ServerRule.storeStartData();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        home.findViewById(R.id.search).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity gives null when nothing was started, so a click that failed to
        // start anything breaks the test here.
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Runs posted main-thread work, so the pager pages hold their sport labels before the
        // tests look for them.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    @Test
    public void aSportOfTheSearchPagesListsItsActivities() {
        SearchActivity search = openSearch();
        RadioGroup dots = search.findViewById(R.id.dots);
        assertEquals(4, dots.getChildCount());
        // Clicking the second dot moves the pager to another page, and idling lets that switch
        // finish before the label is searched for.
        dots.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Home.clickable(search.findViewById(R.id.pager), "网球").performClick();

        Intent intent = shadowOf(search).getNextStartedActivity();
        // The store query below uses the same id 11, so both the extra and the expected list refer
        // to one sport.
        assertEquals(11, intent.getIntExtra("sport_id", 0));
        SearchSportActivity sport = Robolectric.buildActivity(SearchSportActivity.class, intent).setup().get();
        assertEquals("网球", ((TextView) sport.findViewById(R.id.title_text)).getText().toString());
        ListView list = sport.findViewById(R.id.search_history);
        // All store activities with sport_id 11 are counted, with no other filter, so the screen
        // must list every one of them.
        int expected = server.server().getStore().find("activity", a -> a.get("sport_id").getAsInt() == 11).size();
        ServerRule.await(() -> Home.count(list) == expected);
        // When rows are present, the empty message stays hidden.
        assertEquals(View.GONE, sport.findViewById(R.id.no_activities).getVisibility());
    }

    @Test
    public void aSeededActivitysSportHasOneNameInTheSearchAndTheActivityList() {
        SearchActivity search = openSearch();
        // No page switch is made here, so this label must be on the page shown first.
        Home.clickable(search.findViewById(R.id.pager), "篮球").performClick();
        SearchSportActivity sport = Robolectric.buildActivity(SearchSportActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals("篮球", ((TextView) sport.findViewById(R.id.title_text)).getText().toString());
        ListView found = sport.findViewById(R.id.search_history);
        // Rows are joined field by field with "|", so startsWith on the name plus "|" matches the
        // whole first field and not a longer name that starts the same way.
        ServerRule.await(() -> Home.rows(found).stream().anyMatch(row -> row.startsWith("朝阳公园周末篮球|")));

        // The sports list is opened directly with action 0, and one row must carry both the sport
        // name and the seeded activity name as whole fields.
        SportsActivity sports = Robolectric.buildActivity(SportsActivity.class,
                new Intent(search, SportsActivity.class).putExtra("action", 0)).setup().get();
        ListView list = sports.findViewById(R.id.xListView);
        ServerRule.await(() -> Home.rows(list).stream().anyMatch(row -> row.startsWith("篮球运动|") && row.contains("|朝阳公园周末篮球|")));
    }

    @Test
    public void aSportWithoutActivitiesSaysSo() {
        SearchActivity search = openSearch();
        ((RadioGroup) search.findViewById(R.id.dots)).check(3);
        shadowOf(Looper.getMainLooper()).idle();
        Home.clickable(search.findViewById(R.id.pager), "舞蹈").performClick();

        SearchSportActivity sport = Robolectric.buildActivity(SearchSportActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        TextView none = sport.findViewById(R.id.no_activities);
        // The empty result arrives asynchronously, so the test waits for the message instead of
        // asserting at once.
        ServerRule.await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("当前城市暂无对应的活动", none.getText().toString());
        assertEquals(View.GONE, sport.findViewById(R.id.search_history).getVisibility());
    }

    @Test
    public void aWordSentWithEnterListsTheActivitiesNamedSoAndNoneSaysSo() {
        SearchActivity search = openSearch();
        // On SearchActivity the search field starts the word-search screen instead of taking text.
        search.findViewById(R.id.search).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        SearchWordActivity word = Robolectric.buildActivity(SearchWordActivity.class, intent).setup().get();
        EditText input = word.findViewById(R.id.search_word);
        ListView list = word.findViewById(R.id.search_history);
        TextView none = word.findViewById(R.id.no_activities);

        input.requestFocus();
        // Robolectric's activity reports only the focus a test sets
        shadowOf(word).setCurrentFocus(input);
        input.setText("羽毛球");
        // Only the ACTION_DOWN event of Enter is dispatched, and the search must start on that
        // alone.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The test waits for the first rows before reading them, so a slow reply is not compared
        // as an empty list.
        ServerRule.await(() -> Home.count(list) > 0);
        List<String> rows = Home.rows(list);
        // The row count must equal the number of store activities whose name contains the word
        // anywhere in it.
        assertEquals(server.server().getStore().find("activity", a -> a.get("name").getAsString().contains("羽毛球")).size(), rows.size());
        // The first "|" field of each row is the activity name, and each one must contain the
        // word.
        rows.forEach(row -> assertEquals(true, row.split("\\|")[0].contains("羽毛球")));

        // The same list is reused for a word with no matches, so the earlier rows must be hidden
        // along with the list itself.
        input.setText("冰壶");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ServerRule.await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("当前城市暂无对应的活动", none.getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        // The search button on this screen finishes it.
        word.findViewById(R.id.search_button).performClick();
        assertEquals(true, word.isFinishing());
    }
}
