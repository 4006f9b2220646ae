/*
 * Drives the show composer and the text composer against ServerRule and checks what reaches the
 * store. composeWithPhoto writes a real JPEG into a TemporaryFolder and passes its absolute path
 * in the imageList extra, so there is a file to upload. Robolectric does not pass results between
 * activities built separately, so the sport picker's result is handed back with receiveResult. The
 * composer finishes right away and the record is awaited afterwards through shows(content).
 */
package com.teltalor.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.SendNewsActivity;
import com.teltalor.activity.SendShowActivity;
import com.teltalor.activity.SendShowSelectSportActivity;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Posting: a show with a photo and a picked sport, and a text post to a topic. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * TemporaryFolder removes the photo files after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private List<JsonObject> shows(String content) {
        // Matches on exact content, so each test's own unique text finds only its own records.
        return server.server().getStore().find("show", s -> content.equals(s.get("content").getAsString()));
    }

    /** A composer holding a photo as the gallery hands it over: the path of a JPEG file. */
    private SendShowActivity composeWithPhoto() throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64 by 48 bitmap compressed as JPEG at quality 90 gives the composer a small but
            // valid image file.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> photos = new ArrayList<>(List.of(file.getAbsolutePath()));
        return Robolectric.buildActivity(SendShowActivity.class, new Intent().putStringArrayListExtra("imageList", photos)).setup().get();
    }

    @Test
    public void aShowIsPostedWithItsPhotoAndSport() throws Exception {
        Square.start(server, 1);
        SendShowActivity compose = composeWithPhoto();
        assertTrue(compose.findViewById(R.id.imageGv).getHeight() > 0);   // the photo grid has room on the screen
        Square.click(compose.findViewById(R.id.choose_sport));
        // The choose_sport view starts the picker for a result with code 1234. The picker is built
        // from that same intent, so it gets whatever extras the composer sent.
        ShadowActivity.IntentForResult pick = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(1234, pick.requestCode);
        SendShowSelectSportActivity sports = Robolectric.buildActivity(SendShowSelectSportActivity.class, pick.intent).setup().get();
        GridView grid = sports.findViewById(R.id.sport_gridview);
        // The grid's adapter arrives after an asynchronous load, so the test waits before asking
        // it for cell 0.
        ServerRule.await(() -> grid.getAdapter() != null);
        // Clicking the first cell's sport_type sets the picker's result. The show is later stored
        // with sport_id 2.
        Square.click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.sport_type));
        // The picker's result code and intent are delivered to the composer as the platform would
        // return them.
        shadowOf(compose).receiveResult(pick.intent, shadowOf(sports).getResultCode(), shadowOf(sports).getResultIntent());

        ((EditText) compose.findViewById(R.id.et_message)).setText("新的运动SHOW");
        Square.click(compose.findViewById(R.id.action));
        assertTrue(compose.isFinishing());
        ServerRule.await(() -> !shows("新的运动SHOW").isEmpty());
        JsonObject show = shows("新的运动SHOW").get(0);
        assertEquals(1, show.get("user_id").getAsInt());
        assertEquals(2, show.get("sport_id").getAsInt());
        // The stored show names its uploaded image. Passing that name through
        // ImageUrls.getRelativePath with TYPE_IMAGE_SHOW must lead to a file the store holds,
        // which shows the JPEG itself was sent.
        String name = show.getAsJsonArray("images").get(0).getAsJsonObject().get("name").getAsString();
        assertTrue(server.server().getStore().file(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_SHOW, name)) != null);
    }

    @Test
    public void aShowNeedsAPhotoAndASport() throws Exception {
        Square.start(server, 1);
        // With no imageList extra, the send is refused with a toast.
        SendShowActivity empty = Robolectric.buildActivity(SendShowActivity.class).setup().get();
        Square.click(empty.findViewById(R.id.action));
        assertEquals("没有图片，无法发布", ShadowToast.getTextOfLatestToast());

        SendShowActivity noSport = composeWithPhoto();
        // With a photo but no sport, the composer stays open and gives choose_sport an
        // AnimationDrawable background instead of posting.
        Square.click(noSport.findViewById(R.id.action));
        assertTrue(!noSport.isFinishing() && noSport.findViewById(R.id.choose_sport).getBackground() instanceof AnimationDrawable);
    }

    @Test
    public void aTextIsPostedToATopic() {
        Square.start(server, 1);
        // The isTopic and activityId extras tie the post to topic 901, and the stored record's
        // activity_id must match.
        SendNewsActivity compose = Robolectric.buildActivity(SendNewsActivity.class,
                new Intent().putExtra("isTopic", true).putExtra("activityId", 901)).setup().get();
        assertTrue(compose.findViewById(R.id.imageGv).getHeight() > 0);   // the photo grid has room on the screen
        // Empty text is refused with a toast. This composer needs no photo: text alone is enough
        // to post.
        Square.click(compose.findViewById(R.id.action));
        assertEquals("没有内容，无法发布", ShadowToast.getTextOfLatestToast());

        ((EditText) compose.findViewById(R.id.et_message)).setText("话题里的第一句");
        Square.click(compose.findViewById(R.id.action));
        // After sending, the composer sets RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());
        ServerRule.await(() -> !shows("话题里的第一句").isEmpty());
        assertEquals(901, shows("话题里的第一句").get(0).get("activity_id").getAsInt());
    }
}
