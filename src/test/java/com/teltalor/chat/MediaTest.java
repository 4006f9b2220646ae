/*
 * Robolectric tests of what the chat's "+" panel sends: gallery pictures, camera shots and located
 * places. They also check how those messages open again from their rows. more() opens the panel,
 * taps a button and returns the activity started for a result, whose result the test delivers back
 * to the chat. The Chats helpers read the sent messages back from the server by index. The
 * location fix is given through the teltalor.location system property, which tearDown clears so it
 * cannot reach later tests.
 */
package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.chat.LocationActivity;
import com.teltalor.gallery.GalleryActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Pictures and places sent from the chat's "+" panel (ChatMoreFragment), and viewed. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void tearDown() {
        // Clears the fix even when a test fails midway, so no later test inherits it.
        System.clearProperty("teltalor.location");
    }

    @Test
    public void aPictureFromTheGalleryIsSentAndViewed() throws Exception {
        ChatActivity chat = Chats.chatWithMeimei(server);
        IntentForResult pick = more(chat, R.id.btn_pic);
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The gallery is asked for at most 8 pictures.
        assertEquals(8, pick.intent.getIntExtra("maxNum", 0));
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        // A real 400 by 300 JPEG is written so the upload has bytes to send.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", picked));

        JsonObject sent = Chats.sent(server, 0);
        // Type 2 marks a picture message.
        assertEquals(2, sent.get("type").getAsInt());
        String url = sent.get("content").getAsString();
        // The key of the stored file is the part of the URL after "/files/", which is 7
        // characters, so for a URL ending /files/abc the key is abc; the file must not be empty.
        assertTrue(server.server().getStore().file(url.substring(url.indexOf("/files/") + 7)).length > 0);

        // A tap shows the picture full screen, where it can be saved
        Chats.stored("2@im.example", url);
        // Tapping the last row's message opens the photo fragment, found again by its tag.
        Chats.last(chat).findViewById(R.id.layout_message).performClick();
        ServerRule.await(() -> photo(chat) != null && photo(chat).getView() != null);
        assertTrue(photo(chat).getView().findViewById(R.id.vp).getHeight() > 0);   // the picture has room on the screen
        TextView save = photo(chat).getView().findViewById(R.id.action);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        // The toast names the saved path, so only its start is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存在"));
    }

    @Test
    public void aPhotoTakenWhileTheChatIsRecreatedIsSent() throws Exception {
        Chats.startSession(server, 1);
        // Built through a controller so the same chat can be recreated later.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userJid", "2@im.example").putExtra("name", "梅梅")).setup();
        IntentForResult camera = more(controller.get(), R.id.btn_camera);
        // The camera intent names its output file in EXTRA_OUTPUT; the test writes the shot there
        // as a camera would, creating missing folders first.
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shot.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", shot);

        // The chat is destroyed and rebuilt before the result arrives, and the result intent is
        // empty, so the new instance must still find the shot by other means.
        controller.recreate();
        // The result goes to the recreated instance with the original request code.
        shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());
        JsonObject sent = Chats.sent(server, 0);
        assertEquals(2, sent.get("type").getAsInt());
    }

    @Test
    public void aPlaceIsLocatedSentAndShown() throws Exception {
        // Latitude, longitude and address, comma separated; the last space-separated word of the
        // address, 朝阳公园, is the name the page later shows.
        System.setProperty("teltalor.location", "39.94,116.47,北京市 朝阳公园");
        ChatActivity chat = Chats.chatWithMeimei(server);
        IntentForResult locate = more(chat, R.id.btn_location);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, locate.intent).setup().get();
        // The page first loaded is the map asset.
        assertEquals("file:///android_asset/amap.html", page(location));
        // The page asks for the place when it has loaded
        location.getAndroidInfo();
        ServerRule.await(() -> "发送".equals(((TextView) location.findViewById(R.id.action)).getText().toString()));
        // Longitude comes first and both are printed with six decimals, so 39.94,116.47 becomes
        // 116.470000, 39.940000.
        assertEquals("javascript:showLocationInfo(116.470000, 39.940000, '朝阳公园')", page(location));
        location.findViewById(R.id.action).performClick();
        assertTrue(location.isFinishing());
        shadowOf(chat).receiveResult(locate.intent, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        JsonObject sent = Chats.sent(server, 0);
        // Type 3 marks a place, with its name as content and its latitude beside it.
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals("朝阳公园", sent.get("content").getAsString());
        assertEquals(39.94, sent.get("latitude").getAsDouble(), 1e-9);

        // Its row opens the place again, shown without locating
        Chats.stored("2@im.example", "朝阳公园");
        Chats.last(chat).findViewById(R.id.layout_message).performClick();
        // The fix is cleared before the row is opened, so the place shown must come from the
        // message and not from locating.
        System.clearProperty("teltalor.location");
        LocationActivity shown = Robolectric.buildActivity(LocationActivity.class, Chats.next(chat)).setup().get();
        shown.getAndroidInfo();
        ServerRule.await(() -> page(shown).startsWith("javascript:"));
        assertEquals("javascript:showLocationInfo(116.470000, 39.940000, '朝阳公园')", page(shown));

        // Without a fix the locating dialog stays until it is given up with back. The page asks
        // from its own thread.
        LocationActivity none = Robolectric.buildActivity(LocationActivity.class, locate.intent).setup().get();
        // The call comes from a thread other than the main one, so the screen's UI work must be
        // posted to the main looper, which idle then runs.
        Thread page = new Thread(none::getAndroidInfo);
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog locating = ShadowDialog.getLatestDialog();
        // With no fix the locating dialog is still up after the main looper has run.
        assertTrue(locating.isShowing());
        // Backing out of the dialog gives up locating and finishes the screen.
        locating.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.isFinishing());
    }

    /** Opens the "+" panel and taps one of its buttons; the screen it starts for a result. */
    private static IntentForResult more(ChatActivity chat, int button) {
        ((CheckBox) chat.findViewById(R.id.btn_more)).setChecked(true);
        chat.findViewById(button).performClick();
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    private static Fragment photo(ChatActivity chat) {
        // The photo fragment is found by the tag it is added with.
        return chat.getSupportFragmentManager().findFragmentByTag("ChatPhotoFragment");
    }

    private static String page(LocationActivity location) {
        // Reads the last URL the map WebView loaded, either the asset page or the JavaScript call
        // that shows a place.
        return shadowOf((WebView) location.findViewById(R.id.location)).getLastLoadedUrl();
    }
}
