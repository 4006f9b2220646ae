/*
 * Drives BroadcastActivity's feed list against ServerRule. open passes the viewer's id to
 * Square.start, builds the feed and waits for the seeded show row. Each test then clicks a view
 * inside that row and checks either the store or the intent the click started. claps() counts
 * showclap records for show 902, the id the row's comment intent carries, and reads the store live
 * so the awaits can poll it.
 */
package com.teltalor.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.activity.BroadcastActivity;
import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.activity.square.TopicsDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activity news feed: its shows and each row's clap, comment, activity and delete actions. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    @Rule
    public ServerRule server = new ServerRule();

    private BroadcastActivity feed;
    private ListView list;

    /**
     * The id picks the viewer: 1 is used for clapping and navigation, and 3 for the owner's
     * delete.
     */
    private void open(int userId) {
        Square.start(server, userId);
        feed = Robolectric.buildActivity(BroadcastActivity.class).setup().get();
        list = feed.findViewById(R.id.lv);
        Square.awaitRow(list, "我的第一场足球赛");
    }

    private int claps() {
        return server.server().getStore().find("showclap", c -> c.get("show_id").getAsInt() == 902).size();
    }

    @Test
    public void aRowIsClappedAndUnclapped() {
        open(1);
        // Rows are looked up by their text again before each click rather than held as views. A
        // second click on clap takes the clap back.
        Square.click(Square.row(list, "我的第一场足球赛").findViewById(R.id.clap));
        ServerRule.await(() -> claps() == 1);
        // Both the store and the row's text must show the clap before it is undone.
        ServerRule.await(() -> Square.text(Square.row(list, "我的第一场足球赛")).contains("喝彩了"));
        Square.click(Square.row(list, "我的第一场足球赛").findViewById(R.id.clap));
        ServerRule.await(() -> claps() == 0);
    }

    @Test
    public void aRowOpensItsCommentsAndItsTopic() {
        open(1);
        Square.click(Square.row(list, "我的第一场足球赛").findViewById(R.id.comment));
        // The comment view starts ShowCommentActivity for a result, with request code 2222 and
        // showId 902.
        ShadowActivity.IntentForResult comments = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(ShowCommentActivity.class.getName(), Square.screen(comments.intent));
        assertEquals(902, comments.intent.getIntExtra("showId", 0));
        assertEquals(2222, comments.requestCode);

        // The activityShow view starts TopicsDetailsActivity with id 901 in the id extra.
        Square.click(Square.row(list, "我的第一场足球赛").findViewById(R.id.activityShow));
        Intent topic = Square.next(feed);
        assertEquals(TopicsDetailsActivity.class.getName(), Square.screen(topic));
        assertEquals(901, topic.getIntExtra("id", 0));
    }

    @Test
    public void theOwnerDeletesHisShow() {
        open(3);
        Square.click(Square.row(list, "我的第一场足球赛").findViewById(R.id.share));
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The share view opens a dialog list where item 2, clicked at position 2, starts the
        // delete. The clean view in the next dialog confirms it, and only then do the toast, the
        // store and the row change.
        options.performItemClick(null, 2, 2);
        Square.click(ShadowDialog.getLatestDialog().findViewById(R.id.clean));
        ServerRule.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.server().getStore().get("show", 902));
        ServerRule.await(() -> Square.row(list, "我的第一场足球赛") == null);
    }
}
