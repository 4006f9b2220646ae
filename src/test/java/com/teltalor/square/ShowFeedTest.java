/*
 * Drives the related-shows screen under Robolectric against ServerRule's local server, and checks
 * the intents the screen starts and the records the server keeps. Each test calls open first. open
 * stores the start data, signs a user in, builds the screen and waits until the wanted row has
 * arrived. It also fills the fields feed and list, which the assertions read afterwards. Clicks go
 * through Square.click so that anything a click posts has run before the next assertion. Replies
 * that arrive later are waited for with ServerRule.await.
 */
package com.teltalor.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ClapListActivity;
import com.teltalor.activity.SendShowActivity;
import com.teltalor.activity.square.NewShowActivity;
import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.fragment.ShowPhotoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The related-shows feed and its rows: clap and take it back, who clapped, photos, share, delete, report. */
@RunWith(RobolectricTestRunner.class)
public class ShowFeedTest {
    @Rule
    public ServerRule server = new ServerRule();

    private NewShowActivity feed;
    private ListView list;

    /**
     * The start data and the sign-in must come before the screen is built, because the screen asks
     * for its feed while it is set up. The returned row is the one whose texts contain the given
     * show text.
     */
    private View open(int userId, String show) {
        Square.start(server, userId);
        feed = Robolectric.buildActivity(NewShowActivity.class).setup().get();
        list = feed.findViewById(R.id.list);
        return Square.awaitRow(list, show);
    }

    /**
     * Counts the stored clap records that the given user made on show 901: 1 after a clap, 0 after
     * it is taken back.
     */
    private int claps(int userId) {
        return server.server().getStore().find("showclap", c -> c.get("show_id").getAsInt() == 901
                && c.get("user_id").getAsInt() == userId).size();
    }

    @Test
    public void theFeedShowsFriendsAndSameSportShowsAndOpensOne() {
        View row = open(1, "今晚的羽毛球");
        assertTrue(list.getHeight() > 0);   // the feed has room on the screen
        assertTrue(Square.text(row).contains("韩梅梅"));
        // The same-sport show only has to appear; its contents are not checked.
        Square.awaitRow(list, "我的第一场足球赛");
        // The comment button is expected to open the detail screen with show 901 and an
        // autoComment value of 1.
        Square.click(row.findViewById(R.id.comment));
        Intent detail = Square.next(feed);
        assertEquals(ShowCommentActivity.class.getName(), Square.screen(detail));
        assertEquals(901, detail.getIntExtra("showId", 0));
        assertEquals(1, detail.getIntExtra("autoComment", 0));

        // This action button sits in the screen itself, not in a row, and leads to composing a new
        // show.
        Square.click(feed.findViewById(R.id.image_action));
        assertEquals(SendShowActivity.class.getName(), Square.screen(Square.next(feed)));
    }

    @Test
    public void aFeedThatFailsToLoadClosesTheScreen() {
        // Neither start data nor a sign-in precede this build, so the feed request fails and the
        // screen must finish with the load-failure toast.
        NewShowActivity feed = Robolectric.buildActivity(NewShowActivity.class).setup().get();
        ServerRule.await(feed::isFinishing);
        assertEquals("运动SHOW加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStrangerWithOtherSportsSeesNotTheShow() {
        // User 901 is expected to be neither a friend of the author nor of the same sport, so show
        // 901 must be absent.
        open(901, "我的第一场足球赛");
        assertNull(Square.row(list, "今晚的羽毛球"));
    }

    @Test
    public void aClapIsStoredAndASecondTapTakesItBack() {
        View row = open(1, "今晚的羽毛球");
        Square.click(row.findViewById(R.id.clap));
        // The store is checked first and the row text second. The row is looked up again on every
        // poll because the list may have redrawn it.
        ServerRule.await(() -> claps(1) == 1);
        ServerRule.await(() -> Square.text(Square.row(list, "今晚的羽毛球")).contains("喝彩了"));

        // A second tap on the same button takes the clap back: the stored count falls to 0 and the
        // undo toast appears.
        Square.click(Square.row(list, "今晚的羽毛球").findViewById(R.id.clap));
        ServerRule.await(() -> claps(1) == 0);
        ServerRule.await(() -> "取消喝彩成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theClappersAndThePhotosOpenFromARow() {
        View row = open(1, "今晚的羽毛球");
        Square.click(row.findViewById(R.id.clapNum));
        Intent claps = Square.next(feed);
        assertEquals(ClapListActivity.class.getName(), Square.screen(claps));
        assertEquals(901, claps.getIntExtra("showId", 0));

        // Tapping a row's first photo puts a ShowPhotoFragment into the activity's content view
        // instead of starting another screen.
        Square.click(row.findViewById(R.id.parent2_image1));
        assertTrue(feed.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ShowPhotoFragment);
    }

    @Test
    public void theOwnerDeletesHisShowFromTheList() {
        // User 2 is the show's author. The share dialog's own button therefore leads to a second
        // dialog whose clean button deletes the show, which must then be gone from both the store
        // and the list.
        View row = open(2, "今晚的羽毛球");
        Square.click(row.findViewById(R.id.share));
        Square.click(ShadowDialog.getLatestDialog().findViewById(R.id.my_button));
        Square.click(ShadowDialog.getLatestDialog().findViewById(R.id.clean));
        ServerRule.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.server().getStore().get("show", 901));
        assertNull(Square.row(list, "今晚的羽毛球"));
    }

    @Test
    public void anotherUserSharesOrReportsAShow() {
        View row = open(1, "今晚的羽毛球");
        // For a user who is not the author, the same share dialog offers sharing, and its own
        // button reports the show instead of deleting it.
        Square.click(row.findViewById(R.id.share));
        Square.click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        // Sharing to the weixin target ends with the failure toast here.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        Square.click(row.findViewById(R.id.share));
        Square.click(ShadowDialog.getLatestDialog().findViewById(R.id.my_button));
        // The report result is read from the newest dialog's whole view tree, not from a toast.
        assertTrue(Square.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("举报成功"));
    }
}
