/*
 * Tests the signed-in user's own screens under Robolectric: the QR card, their activities and
 * events, the album with its full-screen photo, and a user's shows with their clappers. Most tests
 * sign user 1 in through ServerRule, seed or edit the server's store through store(), open a
 * screen with the Ui helpers, and wait for loads before tapping. QR codes are read back from the
 * shown bitmap with ZXing. Paging and failure cases reuse the Views helpers, either by cloning a
 * stored row until a page fills or by routing a request to a 500 failure.
 */
package com.teltalor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.google.zxing.qrcode.QRCodeReader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.server.StandInServer;
import com.teltalor.server.Store;
import com.teltalor.activity.AlbumActivity;
import com.teltalor.activity.ClapListActivity;
import com.teltalor.activity.UserShowActivity;
import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.activity.mine.MyActivityActivity;
import com.teltalor.activity.mine.MyEventActivity;
import com.teltalor.activity.mine.QRCodeCardActivity;
import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import me.maxwin.view.XListView;

/** The user's own content: QR card, activities, events, album and shows. */
@RunWith(RobolectricTestRunner.class)
public class MyContentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Gives access to the store behind the running server, so seeding and checks use the same data
     * the app loads.
     */
    private Store store() {
        return server.server().getStore();
    }

    /** The text that the QR code shown in the view stands for. */
    private static String decode(ImageView view) throws Exception {
        // Copies the pixels row by row into one array of width × height ARGB ints, for example
        // 40000 for a 200 by 200 bitmap, which RGBLuminanceSource takes as the image to decode.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        // HybridBinarizer reduces the luminance to black and white. QRCodeReader throws when no
        // code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void myQrCardShowsMyIdAndIsSaved() throws Exception {
        server.signIn(1);
        QRCodeCardActivity card = Ui.open(QRCodeCardActivity.class);
        // Title, name and code are joined with spaces so one assertion checks all three texts.
        assertEquals("二维码名片 李雷 动族号：100001", Ui.text(card, R.id.title_text) + " " + Ui.text(card, R.id.name) + " " + Ui.text(card, R.id.code));
        // The code encodes user 1's id with the @im.example domain, not the 动族号 100001 shown on
        // the card.
        assertEquals("1@im.example", decode(card.findViewById(R.id.qrcodeIv)));
        card.findViewById(R.id.save).performClick();
        String toast = Ui.toast();
        assertTrue(toast, toast.startsWith("已保存到"));
        // The toast ends with the saved file's path. The path is cut out after the prefix and must
        // name a file that is not empty.
        assertTrue(new File(toast.substring("已保存到".length())).length() > 0);
    }

    @Test
    public void aGroupCardAndAJidThatIsNoGroup() throws Exception {
        server.signIn(1);
        // Extras describing a team card: jid, name, type 1, a sport and an empty avatar.
        Intent group = Ui.intent(QRCodeCardActivity.class).putExtra("jid", "10001@groups.teamapp.example")
                .putExtra("name", "朝阳篮球队").putExtra("type", 1).putExtra("sportId", 1).putExtra("avatar", "");
        QRCodeCardActivity card = Ui.open(QRCodeCardActivity.class, group);
        // The team number shown is the part of the jid before @, here 10001.
        assertEquals("团队二维码 团队号：10001", Ui.text(card, R.id.title_text) + " " + Ui.text(card, R.id.code));
        assertEquals("10001@groups.teamapp.example", decode(card.findViewById(R.id.qrcodeIv)));

        // The same team extras but with a personal jid. The card refuses them during create, so
        // only create is run.
        group.putExtra("jid", "2@im.example");
        QRCodeCardActivity wrong = Robolectric.buildActivity(QRCodeCardActivity.class, group).create().get();
        assertEquals("数据错误", Ui.toast());
        assertTrue(wrong.isFinishing());
    }

    @Test
    public void myActivitiesSignedUpAndCreated() {
        server.signIn(1);
        MyActivityActivity mine = Ui.open(MyActivityActivity.class);
        ListView list = mine.findViewById(R.id.activities);
        // The signed-up tab shows first: 海淀周末足球 appears there and the created activity does not.
        ServerRule.await(() -> Ui.row(list, "海淀周末足球") != null);
        assertNull(Ui.row(list, "朝阳公园周末篮球"));
        // Switching tabs shows the cached first page, so switch until the created one has arrived.
        ServerRule.await(() -> {
            mine.findViewById(R.id.sign_check).performClick();
            mine.findViewById(R.id.create_check).performClick();
            return Ui.row(list, "朝阳公园周末篮球") != null;
        });
        assertNull(Ui.row(list, "海淀周末足球"));
        // The turn control of the created activity's row opens its detail with activity id 1.
        Ui.row(list, "朝阳公园周末篮球").findViewById(R.id.turn).performClick();
        assertEquals(1, Ui.started(mine, ActivityDetailActivity.class).getIntExtra("activityId", 0));
    }

    @Test
    public void myEventsOpenTheirDetail() {
        server.signIn(1);
        MyEventActivity events = Ui.open(MyEventActivity.class);
        ListView list = events.findViewById(R.id.activities);
        // Events are activities of type 1; user 1 signed up for 602 and for 812 (seed-pay.json),
        // listed newest first between the list's header and footer rows
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Position 2 is the second row after the header, which is event 602.
        list.getAdapter().getView(2, null, list).findViewById(R.id.event_parent).performClick();
        assertEquals(602, Ui.started(events, EventDetailActivity.class).getIntExtra("activityId", 0));
    }

    @Test
    public void myEventsLoadTheNextPagesInTurn() {
        server.signIn(1);
        JsonObject event = store().get("activity", 602);
        event.remove("id");
        // Starting at 2 counts 602 and 812, which user 1 has already joined, so 39 clones bring
        // the total to 41.
        for (int i = 2; i < 41; i++) {   // with 602 and 812, two full pages of 20 and one event more
            JsonObject member = new JsonObject();
            member.addProperty("user_id", 1);
            // Each clone gets its own id from add, and a member row links user 1 to it so it is
            // listed among their events.
            member.addProperty("activity_id", store().add("activity", event).get("id").getAsInt());
            store().add("member", member);
        }
        Views.loadTwoPagesMore(Ui.open(MyEventActivity.class).findViewById(R.id.activities));
    }

    @Test
    public void aFailedNextPageOfEventsEndsItsLoadingAndIsTold() {
        server.signIn(1);
        JsonObject event = store().get("activity", 602);
        event.remove("id");
        // 18 clones plus 602 and 812 make 20, a full first page, so the list requests a next page,
        // which failNextPage makes fail.
        for (int i = 2; i < 20; i++) {   // with 602 and 812, a full page of 20
            JsonObject member = new JsonObject();
            member.addProperty("user_id", 1);
            member.addProperty("activity_id", store().add("activity", event).get("id").getAsInt());
            store().add("member", member);
        }
        Views.failNextPage(server, Ui.open(MyEventActivity.class).findViewById(R.id.activities));
        assertEquals("无法连接到服务器", Ui.toast());
    }

    @Test
    public void aFailedAlbumRefreshEnds() {
        server.signIn(1);
        AlbumActivity album = Ui.open(AlbumActivity.class);
        ServerRule.await(() -> Ui.first(album.findViewById(android.R.id.content), R.id.image) != null);
        // The route is set after the first load has succeeded, so only the pull-to-refresh fails.
        server.server().route("GET", "user/1/album", call -> {
            throw new StandInServer.Failure(500, "down");
        });
        PullToRefreshBase<?> grid = album.findViewById(R.id.album_list);
        Views.pull(grid);
        // The pull starts refreshing at once; the test passes only if the failed request also ends
        // the refresh.
        assertTrue(grid.isRefreshing());
        ServerRule.await(() -> !grid.isRefreshing());
    }

    @Test
    public void aFailedNextPageOfShowsEndsItsLoading() {
        server.signIn(1);
        ServerRule.storeStartData();
        JsonObject show = store().get("show", 601);
        show.remove("id");
        // 18 clones plus shows 601 and 602 fill the first page, so a next page is requested and
        // made to fail.
        for (int i = 2; i < 20; i++) {   // with 601 and 602, a full page of 20
            store().add("show", show);
        }
        UserShowActivity shows = Ui.open(UserShowActivity.class, Ui.intent(UserShowActivity.class).putExtra("userId", 1));
        // Only the end of the loading state is checked here, not a toast.
        Views.failNextPage(server, shows.findViewById(R.id.list));
    }

    private int claps(int showId) {
        // Counts the server's clap rows for a show, so tests can see what the server holds after a
        // tap.
        return store().find("showclap", c -> c.get("show_id").getAsInt() == showId).size();
    }

    @Test
    public void myAlbumOpensAPhotoFullScreenToClapCommentAndSave() throws Exception {
        server.signIn(1);
        // The first picture of show 602 was uploaded
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload.jpg");
        // The picture file's bytes are stored at the path the app uses for show602a.jpg, so the
        // album has a real image to show and save.
        Ui.picture(picture);
        store().putFile(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_SHOW, "show602a.jpg"),
                Files.readAllBytes(picture.toPath()));
        AlbumActivity album = Ui.open(AlbumActivity.class);
        View content = album.findViewById(android.R.id.content);
        ServerRule.await(() -> Ui.first(content, R.id.image) != null);
        assertEquals("个人相册", Ui.text(album, R.id.title_text));
        Ui.first(content, R.id.image).performClick();
        // Runs the fragment transaction so that AlbumPhotoFragment exists when it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = album.getSupportFragmentManager().findFragmentByTag("AlbumPhotoFragment").getView();
        // The newest show first: its first of two pictures
        assertEquals("1/2", Ui.text(shown, R.id.title_text));

        shown.findViewById(R.id.clap).performClick();
        Ui.toast("喝彩成功");
        assertEquals("喝彩了", Ui.text(shown, R.id.clap_text));
        // Exactly one clap row is stored on the server for show 602.
        assertEquals(1, claps(602));
        // A second clap is refused by the server (409), and the clap is taken back
        shown.findViewById(R.id.clap).performClick();
        ServerRule.await(() -> claps(602) == 0 && shown.findViewById(R.id.clap_text).getVisibility() == View.GONE);

        shown.findViewById(R.id.into).performClick();
        // Tapping into opens the comments for the photo's show, 602.
        assertEquals(602, Ui.started(album, ShowCommentActivity.class).getIntExtra("showId", 0));

        String url = ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, "show602a.jpg");
        // The test waits until ImageLoader's disk cache holds an existing file for the picture's
        // url before tapping save.
        ServerRule.await(() -> ImageLoader.getInstance().getDiskCache().get(url) != null
                && ImageLoader.getInstance().getDiskCache().get(url).exists());
        shown.findViewById(R.id.action).performClick();
        String saved = Ui.toast();
        assertTrue(saved, saved.startsWith("图片已保存在"));
        // The saved path follows the toast's prefix and must name a file that is not empty.
        assertTrue(new File(saved.substring("图片已保存在".length())).length() > 0);

        shown.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Close removes the photo fragment once the looper has run.
        assertNull(album.getSupportFragmentManager().findFragmentByTag("AlbumPhotoFragment"));
    }

    @Test
    public void aUsersShowsListTheirClappers() {
        server.signIn(1);
        ServerRule.storeStartData();
        // User 2 claps show 602 before the list loads, so that show's row has one clapper.
        JsonObject clap = new JsonObject();
        clap.addProperty("show_id", 602);
        clap.addProperty("user_id", 2);
        store().add("showclap", clap);
        UserShowActivity shows = Ui.open(UserShowActivity.class, Ui.intent(UserShowActivity.class).putExtra("userId", 1));
        ListView list = shows.findViewById(R.id.list);
        ServerRule.await(() -> Ui.row(list, "周末比赛合影") != null);
        assertNotNull(Ui.row(list, "投篮练习"));

        GridView clappers = Ui.row(list, "周末比赛合影").findViewById(R.id.gridView);
        assertEquals(1, clappers.getAdapter().getCount());
        // Tapping the clapper cell starts ClapListActivity for show 602.
        clappers.performItemClick(clappers.getAdapter().getView(0, null, clappers), 0, 0);
        Intent next = Ui.started(shows, ClapListActivity.class);
        assertEquals(602, next.getIntExtra("showId", 0));
        ClapListActivity clapList = Ui.open(ClapListActivity.class, next);
        ListView names = clapList.findViewById(R.id.lv);
        ServerRule.await(() -> Ui.row(names, "韩梅梅") != null);

        // Each pull loads the clappers again
        clap.addProperty("user_id", 3);
        store().add("showclap", clap);
        ((XListView) names).refresh();
        ServerRule.await(() -> Ui.text(clapList, R.id.title_text).equals("喝彩的人（2）"));
        store().remove("showclap", c -> c.get("user_id").getAsInt() == 2);
        ((XListView) names).refresh();
        ServerRule.await(() -> Ui.text(clapList, R.id.title_text).equals("喝彩的人（1）"));
    }
}
