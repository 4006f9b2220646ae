/*
 * Tests a topic's screen: its header and shows, switching the shows to a grid, clapping a show,
 * posting to the topic, sharing it, and the paths for a guest and an unknown topic. Each test
 * prepares the server through Square.start and then calls open, which starts topic 901 and waits
 * until a known show is listed. The topic and list fields are set by open and read by the test
 * that called it. Most checks either read the drawn row text or compare the next started screen's
 * class and extras.
 */
package com.teltalor.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.SendNewsActivity;
import com.teltalor.activity.activity.ActivityShareActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.activity.square.TopicsDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A topic: its header and shows, the list and grid views, clapping, and posting to it. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by open; a test that never calls open finds both fields null.
     */
    private TopicsDetailsActivity topic;
    private ListView list;

    private void open() {
        topic = Robolectric.buildActivity(TopicsDetailsActivity.class, new Intent().putExtra("id", 901)).setup().get();
        // The lambda assigns list on every poll, so the field holds the view once the show row
        // appears.
        ServerRule.await(() -> (list = topic.findViewById(R.id.listView)) != null && Square.row(list, "我的第一场足球赛") != null);
    }

    @Test
    public void aTopicShowsItsHeaderAndShows() {
        // Square.start prepares the server with user 1 before the topic opens.
        Square.start(server, 1);
        open();
        String header = Square.text(Square.row(list, "我的运动故事"));
        assertTrue(header, header.contains("我的运动故事") && header.contains("晒出你的运动瞬间"));
        assertTrue(Square.text(Square.row(list, "我的第一场足球赛")).contains("王涛"));
    }

    @Test
    public void theGridViewOpensAShow() {
        Square.start(server, 1);
        open();
        // After the grid toggle, the row and its grid are looked up again rather than reused.
        Square.click(Square.row(list, "列表").findViewById(R.id.grid));
        GridView grid = Square.row(list, "列表").findViewById(R.id.gridView);
        // The first grid item's turn view opens the comment screen for show 902.
        Square.click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.turn));
        Intent show = Square.next(topic);
        assertEquals(ShowCommentActivity.class.getName(), Square.screen(show));
        assertEquals(902, show.getIntExtra("showId", 0));
    }

    @Test
    public void aShowOfTheTopicIsClappedAndUnclapped() {
        Square.start(server, 1);
        open();
        // The first clap stores one clap record for show 902 and the second removes it, each
        // confirmed by its own toast.
        Square.click(Square.row(list, "我的第一场足球赛").findViewById(R.id.clap));
        ServerRule.await(() -> "喝彩成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.server().getStore().find("showclap", c -> c.get("show_id").getAsInt() == 902).size());
        Square.click(Square.row(list, "我的第一场足球赛").findViewById(R.id.clap));
        ServerRule.await(() -> "取消喝彩成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.server().getStore().find("showclap", c -> c.get("show_id").getAsInt() == 902).size());
    }

    @Test
    public void postingToTheTopicOpensTheComposerAndReloadsAfter() {
        Square.start(server, 1);
        open();
        Square.click(topic.findViewById(R.id.txt_broadcast_news));
        // The composer is started for a result, carrying the topic id and the topic flag.
        ShadowActivity.IntentForResult post = shadowOf(topic).getNextStartedActivityForResult();
        assertEquals(SendNewsActivity.class.getName(), Square.screen(post.intent));
        assertEquals(901, post.intent.getIntExtra("activityId", 0));
        assertTrue(post.intent.getBooleanExtra("isTopic", false));

        // A new show is stored before the result arrives, so the reload that RESULT_OK triggers
        // can list it.
        server.server().getStore().add("show", JsonParser.parseString("{\"user_id\": 1, \"activity_id\": 901,"
                + " \"content\": \"话题新动态\", \"time\": 1767600000000, \"images\": []}").getAsJsonObject());
        shadowOf(topic).receiveResult(post.intent, Activity.RESULT_OK, null);
        Square.awaitRow(list, "话题新动态");
    }

    @Test
    public void theShareActionOpensTheShareScreenForTheTopic() {
        Square.start(server, 1);
        open();
        Square.click(topic.findViewById(R.id.action));
        Intent share = Square.next(topic);
        assertEquals(ActivityShareActivity.class.getName(), Square.screen(share));
        assertEquals(901, share.getIntExtra("activityId", 0));
    }

    @Test
    public void aGuestIsSentToLogInAndAMissingTopicCloses() {
        // No Square.start, so no user is signed in and posting sends the guest to the login
        // screen.
        open();
        Square.click(topic.findViewById(R.id.txt_broadcast_news));
        assertEquals(LoginActivity.class.getName(), Square.screen(Square.next(topic)));

        // Topic 999 is not in the store, so the load fails and the screen shows a toast and
        // finishes.
        TopicsDetailsActivity none = Robolectric.buildActivity(TopicsDetailsActivity.class, new Intent().putExtra("id", 999)).setup().get();
        ServerRule.await(none::isFinishing);
        assertEquals("话题堆加载失败", ShadowToast.getTextOfLatestToast());
    }
}
