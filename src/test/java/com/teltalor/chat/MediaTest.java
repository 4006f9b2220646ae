package com.teltalor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowActivity;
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
        System.clearProperty("teltalor.location");
    }

    @Test
    public void aPictureFromTheGalleryIsSentAndViewed() throws Exception {
        ChatActivity chat = openChat();
        ((CheckBox) chat.findViewById(R.id.btn_more)).setChecked(true);
        chat.findViewById(R.id.btn_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(8, pick.intent.getIntExtra("maxNum", 0));

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", picked));

        ServerRule.await(() -> !server.server().getStore().all("message").isEmpty());
        JsonObject sent = server.server().getStore().all("message").get(0).getAsJsonObject("payload");
        assertEquals(2, sent.get("type").getAsInt());
        String url = sent.get("content").getAsString();
        assertTrue(server.server().getStore().file(url.substring(url.indexOf("/files/") + 7)).length > 0);

        // A tap shows the picture full screen, with its save button
        ListView list = chat.findViewById(R.id.lv_message);
        Chats.stored("2@im.example", url);
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        row.findViewById(R.id.layout_message).performClick();
        ServerRule.await(() -> chat.e().findFragmentByTag("ChatPhotoFragment") != null && chat.e().findFragmentByTag("ChatPhotoFragment").getView() != null);
        TextView save = chat.e().findFragmentByTag("ChatPhotoFragment").getView().findViewById(R.id.action);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存在"));
    }

    @Test
    public void aPlaceIsLocatedSentAndShown() throws Exception {
        System.setProperty("teltalor.location", "39.94,116.47,北京市 朝阳公园");
        ChatActivity chat = openChat();
        ((CheckBox) chat.findViewById(R.id.btn_more)).setChecked(true);
        chat.findViewById(R.id.btn_location).performClick();
        ShadowActivity.IntentForResult locate = shadowOf(chat).getNextStartedActivityForResult();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, locate.intent).setup().get();
        assertEquals("file:///android_asset/amap.html", shadowOf((WebView) location.findViewById(R.id.location)).getLastLoadedUrl());
        // The page asks for the place when it has loaded
        location.getAndroidInfo();
        ServerRule.await(() -> "发送".equals(((TextView) location.findViewById(R.id.action)).getText().toString()));
        assertEquals("javascript:showLocationInfo(116.470000, 39.940000, '朝阳公园')", shadowOf((WebView) location.findViewById(R.id.location)).getLastLoadedUrl());
        location.findViewById(R.id.action).performClick();
        assertTrue(location.isFinishing());
        shadowOf(chat).receiveResult(locate.intent, Activity.RESULT_OK, shadowOf(location).getResultIntent());

        ServerRule.await(() -> !server.server().getStore().all("message").isEmpty());
        JsonObject sent = server.server().getStore().all("message").get(0).getAsJsonObject("payload");
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals("朝阳公园", sent.get("content").getAsString());
        assertEquals(39.94, sent.get("latitude").getAsDouble(), 1e-9);

        // Its row opens the place again, shown without locating
        ListView list = chat.findViewById(R.id.lv_message);
        Chats.stored("2@im.example", "朝阳公园");
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.layout_message).performClick();
        Intent show = Chats.next(chat);
        System.clearProperty("teltalor.location");
        LocationActivity shown = Robolectric.buildActivity(LocationActivity.class, show).setup().get();
        shown.getAndroidInfo();
        ServerRule.await(() -> shadowOf((WebView) shown.findViewById(R.id.location)).getLastLoadedUrl().startsWith("javascript:"));
        assertEquals("javascript:showLocationInfo(116.470000, 39.940000, '朝阳公园')", shadowOf((WebView) shown.findViewById(R.id.location)).getLastLoadedUrl());

        // Without a fix the locating dialog stays until it is given up
        LocationActivity none = Robolectric.buildActivity(LocationActivity.class, locate.intent).setup().get();
        none.getAndroidInfo();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog locating = ShadowDialog.getLatestDialog();
        assertTrue(locating.isShowing());
        locating.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.isFinishing());
    }

    private ChatActivity openChat() {
        Chats.startSession(server, 1);
        return Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userJid", "2@im.example").putExtra("name", "梅梅")).setup().get();
    }
}
