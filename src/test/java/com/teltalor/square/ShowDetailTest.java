/*
 * Drives ShowCommentActivity, a show's detail screen, against ServerRule. open(showId) builds the
 * screen with the showId extra and waits for the header text, which loads asynchronously.
 * stored(kind, showId) reads records of any kind by show_id, so one helper serves claps and
 * comments. The viewer is chosen through Square.start: 2 owns show 901 and gets the hide and
 * delete menu, 3 wrote the seeded comment, 1 is another viewer, and skipping Square.start leaves a
 * guest.
 */
package com.teltalor.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.ClapListActivity;
import com.teltalor.activity.WebActivity;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.fragment.ShowPhotoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A show's detail screen: header, photos, claps, comments, votes and the owner's and others' menus. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ShowCommentActivity open(int showId) {
        ShowCommentActivity detail = Robolectric.buildActivity(ShowCommentActivity.class,
                new Intent().putExtra("showId", showId)).setup().get();
        // The wait allows textContent to be absent at first, and it passes only once the view
        // holds text.
        ServerRule.await(() -> detail.findViewById(R.id.textContent) != null
                && ((TextView) detail.findViewById(R.id.textContent)).getText().length() > 0);
        return detail;
    }

    private ListView comments(Activity detail) {
        return detail.findViewById(R.id.myCommentList);
    }

    private List<JsonObject> stored(String kind, int showId) {
        return server.server().getStore().find(kind, c -> c.get("show_id").getAsInt() == showId);
    }

    @Test
    public void theHeaderAndCommentsOfAShowAreShown() {
        Square.start(server, 1);
        ShowCommentActivity detail = open(901);
        assertEquals("韩梅梅", Square.text(detail, R.id.userName));
        assertEquals("今晚的羽毛球", Square.text(detail, R.id.textContent));
        // open() waits only for textContent, so the city gets its own wait.
        ServerRule.await(() -> "北京".equals(Square.text(detail, R.id.city)));
        Square.awaitRow(comments(detail), "打得不错");
        // the list and input are on the screen, and a photo square the show leaves empty takes no room
        assertTrue(Square.inView(comments(detail)) && Square.inView(detail.findViewById(R.id.btn_send)));
        // Row 1 is rendered straight from the adapter with no recycled view. Its parent6_image1
        // must have height 0.
        assertEquals(0, comments(detail).getAdapter().getView(1, null, comments(detail)).findViewById(R.id.parent6_image1).getHeight());

        Square.click(detail.findViewById(R.id.userAvatar));
        Intent profile = Square.next(detail);
        assertEquals(PersonalInfoActivity.class.getName(), Square.screen(profile));
        assertEquals(2, profile.getIntExtra("userId", 0));
    }

    @Test
    public void aPhotoOpensFullScreen() {
        Square.start(server, 1);
        ShowCommentActivity detail = open(901);
        // Clicking the second of two photos puts ShowPhotoFragment in android.R.id.content. Its
        // title shows position over total, here 2/2.
        Square.click(detail.findViewById(R.id.parent2_image2));
        ShowPhotoFragment photos = (ShowPhotoFragment) detail.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("2/2", ((TextView) photos.getView().findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void aPhotoShownFullScreenIsKeptWhenTheScreenIsRecreated() {
        Square.start(server, 1);
        ActivityController<ShowCommentActivity> controller = Robolectric.buildActivity(ShowCommentActivity.class,
                new Intent().putExtra("showId", 901)).setup();
        // The wait reads controller.get() on every poll instead of a captured activity.
        ServerRule.await(() -> controller.get().findViewById(R.id.textContent) != null
                && Square.text(controller.get(), R.id.textContent).length() > 0);
        Square.click(controller.get().findViewById(R.id.parent2_image2));
        // recreate() rebuilds the activity as a configuration change does. The fragment manager of
        // the new instance must bring back ShowPhotoFragment at the same position, so the title
        // still reads 2/2.
        controller.recreate();
        ShowPhotoFragment photos = (ShowPhotoFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("2/2", ((TextView) photos.getView().findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void clappingIsStoredAndTheClappersAreListed() {
        Square.start(server, 1);
        ShowCommentActivity detail = open(901);
        Square.click(detail.findViewById(R.id.clap));
        ServerRule.await(() -> "喝彩了".equals(Square.text(detail, R.id.clap_details)));
        // One clap was seeded, so user 1's clap brings the showclap records for 901 to 2.
        assertEquals(2, stored("showclap", 901).size());

        // The clapNum view opens ClapListActivity, whose list must hold both clappers' names.
        Square.click(detail.findViewById(R.id.clapNum));
        Intent claps = Square.next(detail);
        assertEquals(ClapListActivity.class.getName(), Square.screen(claps));
        ClapListActivity list = Robolectric.buildActivity(ClapListActivity.class, claps).setup().get();
        ListView rows = list.findViewById(R.id.lv);
        Square.awaitRow(rows, "李雷");
        assertNotNull(Square.row(rows, "王涛"));
    }

    @Test
    public void aCommentOrReplyIsPostedAndTheScreenReturns() {
        Square.start(server, 1);
        ShowCommentActivity detail = open(901);
        // User 1 did not write 打得不错, so touching it arms a reply to 王涛. Unlike on the article
        // screen, sending here finishes the screen with a toast and RESULT_OK.
        Square.click(Square.awaitRow(comments(detail), "打得不错").findViewById(R.id.touch));
        EditText input = detail.findViewById(R.id.et_message);
        assertEquals("回复:王涛", input.getHint().toString());
        input.setText("谢谢");
        Square.click(detail.findViewById(R.id.btn_send));
        ServerRule.await(detail::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Index 1 is the reply after the seeded comment, and its to_id must be 901.
        assertEquals("谢谢", stored("showcomment", 901).get(1).get("content").getAsString());
        assertEquals(901, stored("showcomment", 901).get(1).get("to_id").getAsInt());
    }

    @Test
    public void theWriterDeletesHisComment() {
        Square.start(server, 3);
        ShowCommentActivity detail = open(901);
        // User 3 wrote 打得不错, so touching it opens the dialog with a delete view. The store and the
        // row must both lose the comment.
        Square.click(Square.awaitRow(comments(detail), "打得不错").findViewById(R.id.touch));
        Square.click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        ServerRule.await(() -> stored("showcomment", 901).isEmpty());
        ServerRule.await(() -> Square.row(comments(detail), "打得不错") == null);
    }

    @Test
    public void aCommentIsLikedOnceAndTheLikeTakenBack() {
        Square.start(server, 1);
        ShowCommentActivity detail = open(901);
        // The vote view toggles: the first click stores one showvote and the row's text must come
        // to contain |1|. The second click on the re-fetched row removes the vote again.
        Square.click(Square.awaitRow(comments(detail), "打得不错").findViewById(R.id.vote));
        ServerRule.await(() -> server.server().getStore().all("showvote").size() == 1);
        ServerRule.await(() -> Square.text(Square.row(comments(detail), "打得不错")).contains("|1|"));

        Square.click(Square.row(comments(detail), "打得不错").findViewById(R.id.vote));
        ServerRule.await(() -> server.server().getStore().all("showvote").isEmpty());
    }

    @Test
    public void theOwnerHidesAndDeletesHisShow() {
        Square.start(server, 2);
        ShowCommentActivity detail = open(901);
        Square.click(detail.findViewById(R.id.share));
        // For the owner, menu item 0 hides the show. The stored on_display becomes 2 and the share
        // view's label changes to 显示.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ServerRule.await(() -> server.server().getStore().get("show", 901).get("on_display").getAsInt() == 2);
        ServerRule.await(() -> "显示".equals(Square.text(detail, R.id.share)));

        Square.click(detail.findViewById(R.id.share));
        // For the owner, item 1 deletes, confirmed through the clean view. The screen then
        // finishes and the record is gone from the store.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Square.click(ShadowDialog.getLatestDialog().findViewById(R.id.clean));
        ServerRule.await(detail::isFinishing);
        assertEquals(null, server.server().getStore().get("show", 901));
    }

    @Test
    public void anotherUserReportsTheShow() {
        Square.start(server, 1);
        ShowCommentActivity detail = open(901);
        Square.click(detail.findViewById(R.id.share));
        // For another user, item 1 of the same menu sends a report, stored with reason 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ServerRule.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.server().getStore().all("showreport").get(0).get("reason").getAsInt());
    }

    @Test
    public void theLinkedActivityOpens() {
        Square.start(server, 1);
        ShowCommentActivity detail = open(902);
        // Show 902 carries the activity name 我的运动故事. Its activityShow view opens
        // ActivityDetailActivity with activityId 901.
        assertEquals("我的运动故事", Square.text(detail, R.id.activityName));
        Square.click(detail.findViewById(R.id.activityShow));
        Intent activity = Square.next(detail);
        assertEquals(ActivityDetailActivity.class.getName(), Square.screen(activity));
        assertEquals(901, activity.getIntExtra("activityId", 0));
    }

    @Test
    public void aLinkedEventOpensAsASharablePage() {
        Square.start(server, 1);
        ShowCommentActivity detail = open(903);
        // For show 903, activityShow opens WebActivity with the event's URL in the url extra,
        // instead of the activity screen. The web view loads that URL, and item 0 of the action
        // menu must toast 分享失败.
        Square.click(detail.findViewById(R.id.activityShow));
        Intent page = Square.next(detail);
        assertEquals(WebActivity.class.getName(), Square.screen(page));
        assertEquals("http://events.example/902.html", page.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("活动详情", Square.text(web, R.id.title_text));
        assertEquals("http://events.example/902.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        Square.click(web.findViewById(R.id.action));
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        options.performItemClick(null, 0, 0);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsSentToLogInAndAMissingShowCloses() {
        // Without Square.start the viewer is a guest. A clap then starts LoginActivity, and the
        // stored claps stay at the one seeded.
        ShowCommentActivity detail = open(901);
        Square.click(detail.findViewById(R.id.clap));
        assertEquals(LoginActivity.class.getName(), Square.screen(Square.next(detail)));
        assertEquals(1, stored("showclap", 901).size());

        // Id 999 has no show, so the screen closes only after its request fails, with the 获取详情失败
        // toast.
        ShowCommentActivity none = Robolectric.buildActivity(ShowCommentActivity.class,
                new Intent().putExtra("showId", 999)).setup().get();
        ServerRule.await(none::isFinishing);
        assertEquals("获取详情失败", ShadowToast.getTextOfLatestToast());
    }
}
