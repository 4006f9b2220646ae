/*
 * Robolectric tests drive the picture picker through the feedback screen and the avatar editor
 * against the test server that ServerRule provides. Each test signs in user 1 and opens screens
 * through the same clicks and intents the app uses. The activities each screen starts are answered
 * by hand with receiveResult, either with the gallery's real result or with a made-up intent. The
 * @Before step fills the MediaStore with three pictures in two folders, so the gallery always
 * lists the same cells. Outcomes are checked on screen, in toasts, and in the server's Store, both
 * its records and its uploaded files.
 */
package com.teltalor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.server.Store;
import com.teltalor.activity.mine.FeedbackActivity;
import com.teltalor.activity.mine.MinePersonalInfoActivity;
import com.teltalor.activity.mine.MineSettingsActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.gallery.GalleryActivity;
import com.teltalor.gallery.GalleryShowFragment;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** The photo picker (GalleryActivity) and the screens that use it: feedback and the avatar. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own rule and server;
     * signIn and the Store all come from it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Store is where each test reads what the app really sent to the server, such as feedback
     * records, user fields and uploaded files.
     */
    private Store store() {
        return server.server().getStore();
    }

    /**
     * The directory that the MediaStore rows point into; tests rebuild the expected picture paths
     * from it to compare with the gallery's results.
     */
    private File pictures;

    @Before
    public void pictures() throws Exception {
        // install must come before add, since the rows are added to what it sets up. The two
        // Camera rows share the value 7 and the Screenshots row has 8, which gives the folder
        // counts used later: three pictures in all, one of them in Screenshots.
        MediaStoreRows.install();
        pictures = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        MediaStoreRows.add(new File(pictures, "a.jpg"), 7, "Camera");
        MediaStoreRows.add(new File(pictures, "b.jpg"), 7, "Camera");
        MediaStoreRows.add(new File(pictures, "c.jpg"), 8, "Screenshots");
    }

    /**
     * Reaches FeedbackActivity through the settings screen's feedback entry, so the intent under
     * test is the one the app builds, not one made up here.
     */
    private FeedbackActivity feedback() {
        server.signIn(1);
        return Ui.open(FeedbackActivity.class, Ui.click(Ui.open(MineSettingsActivity.class), R.id.feedback, FeedbackActivity.class));
    }

    /** Taps the grid's cell at position as a finger would. */
    private static void tap(GridView grid, int position) {
        // Builds a fresh cell view and sends it through the grid's OnItemClickListener, unlike
        // pick, which clicks the cell view itself; idle then runs whatever the click posted to the
        // main looper.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackWithPicturesPickedInTheGallery() throws Exception {
        FeedbackActivity feedback = feedback();
        ((EditText) feedback.findViewById(R.id.edit_text)).setText("列表加载慢");
        // The text has five characters, so the counter reads 5/500.
        assertEquals("5/500", Ui.text(feedback, R.id.count));

        GridView images = feedback.findViewById(R.id.imageGv);
        // With no pictures yet, cell 0 of the feedback grid starts the gallery for a result,
        // asking for at most 6 pictures.
        tap(images, 0);
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(6, pick.getIntExtra("maxNum", 0));
        GalleryActivity gallery = Ui.open(GalleryActivity.class, pick);
        GridView grid = gallery.findViewById(R.id.gv);
        // Four cells means a camera cell at position 0 plus the three MediaStore pictures, so
        // positions 1 and 2 below are the first two pictures.
        ServerRule.await(() -> grid.getAdapter().getCount() == 4);
        grid.getAdapter().getView(1, null, grid).performClick();
        grid.getAdapter().getView(2, null, grid).performClick();
        assertEquals("下一步 (2/6)", Ui.text(gallery, R.id.next));
        gallery.findViewById(R.id.next).performClick();
        // The gallery's own result code and intent are delivered to the feedback screen by hand,
        // standing in for the system's return of an activity result.
        shadowOf(feedback).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertEquals("2/6", Ui.text(feedback, R.id.images_counts));
        assertTrue(images.getHeight() > 0);   // the picture grid has room on the screen

        // The first picture is reviewed full screen and deleted
        tap(images, 0);
        // The full-screen viewer is a fragment placed in android.R.id.content; 1/2 shows the first
        // of the two picked pictures.
        View shown = feedback.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertEquals("1/2", Ui.text(shown, R.id.title_text));
        shown.findViewById(R.id.delete).performClick();
        feedback.getSupportFragmentManager().popBackStack();
        // After leaving the viewer the count drops from 2/6 to 1/6, and the update may come later,
        // so the test waits for it.
        ServerRule.await(() -> "1/6".equals(Ui.text(feedback, R.id.images_counts)));

        feedback.findViewById(R.id.action).performClick();
        ServerRule.await(feedback::isFinishing);
        assertEquals("提交成功", Ui.toast());
        // The one stored record must carry the typed text and exactly one image name, and that
        // image's file must exist under the feedback image path.
        JsonObject sent = store().all("feedback").get(0);
        assertEquals("列表加载慢", sent.get("content").getAsString());
        assertEquals(1, sent.getAsJsonArray("images").size());
        String name = sent.getAsJsonArray("images").get(0).getAsString();
        assertNotNull(store().file(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_FEEDBACK, name)));
    }

    @Test
    public void aPictureShownFullScreenIsKeptWhenTheScreenIsRecreated() {
        server.signIn(1);
        // Built through a controller rather than Ui.open so the screen can be recreated later in
        // the test.
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class,
                Ui.click(Ui.open(MineSettingsActivity.class), R.id.feedback, FeedbackActivity.class)).setup();
        GridView images = controller.get().findViewById(R.id.imageGv);
        tap(images, 0);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(new File(pictures, "a.jpg").getPath());
        picked.add(new File(pictures, "b.jpg").getPath());
        // Two paths are returned directly under "imageList", the extra the gallery answers with,
        // so no gallery is run here.
        shadowOf(controller.get()).receiveResult(shadowOf(controller.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", picked));
        // Cell 1 is the second picture, so the viewer shows 2/2; after recreation the restored
        // viewer must still show 2/2, not the first picture.
        tap(images, 1);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View shown = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertEquals("2/2", Ui.text(shown, R.id.title_text));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        // With no text typed, submitting is refused: the failure toast appears, the screen stays
        // open and the server gets no feedback record.
        FeedbackActivity feedback = feedback();
        feedback.findViewById(R.id.action).performClick();
        Ui.toast("提交失败");
        assertFalse(feedback.isFinishing());
        assertEquals(0, store().all("feedback").size());
    }

    /**
     * Clicks each cell's own view in the given order, so a later pick sees the picks before it.
     */
    private static void pick(GridView grid, int... positions) {
        for (int position : positions) {
            grid.getAdapter().getView(position, null, grid).performClick();
        }
    }

    @Test
    public void anAvatarIsPickedFromAFolderAndCropped() {
        server.signIn(1);
        MinePersonalInfoActivity editor = Ui.open(MinePersonalInfoActivity.class);
        editor.findViewById(R.id.headImageR).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The avatar asks the gallery for a single picture.
        assertEquals(1, intent.getIntExtra("maxNum", 0));
        GalleryActivity gallery = Ui.open(GalleryActivity.class, intent);
        GridView grid = gallery.findViewById(R.id.gv);
        ServerRule.await(() -> grid.getAdapter().getCount() == 4);
        assertEquals("所有照片", Ui.text(gallery, R.id.title_text));
        // With a limit of 1, the second pick is refused with the at-most-one toast.
        pick(grid, 1, 2);
        assertEquals("最多1张图片", Ui.toast());
        pick(grid, 1);
        assertEquals("下一步", Ui.text(gallery, R.id.next));

        // The folder list: all photos, then each folder, with their counts
        gallery.findViewById(R.id.title_text).performClick();
        PopupWindow folders = Ui.popup();
        ListView list = folders.getContentView().findViewById(R.id.lv_popup);
        // Ui.text joins the row's visible texts with "|", so this reads the all-photos label and a
        // count of 3; the camera cell is not counted.
        assertEquals("所有照片|3|", Ui.text(Ui.row(list, "所有照片")));
        Ui.row(list, "Screenshots").performClick();
        assertFalse(folders.isShowing());
        // The Screenshots folder holds one picture, so the grid shows 2 cells: the camera cell and
        // c.jpg.
        ServerRule.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("Screenshots", Ui.text(gallery, R.id.title_text));
        pick(grid, 1);
        gallery.findViewById(R.id.next).performClick();
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals(new File(pictures, "c.jpg").getPath(), result.getStringArrayListExtra("imageList").get(0));

        // Returning the picked path starts a crop whose data is c.jpg's file Uri; answering the
        // crop with that same Uri leads to the upload and the success toast. The stored avatar
        // must then match the local user's avatar, and its file must exist on the server.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, result);
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(new File(pictures, "c.jpg")), crop.getData());
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(crop.getData()));
        Ui.toast("修改成功");
        String avatar = store().get("user", 1).get("avatar").getAsString();
        assertEquals(avatar, DataManager.getInstance().getUser().getAvatarUrl());
        assertNotNull(store().file(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_AVATAR, avatar)));
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsCropped() {
        server.signIn(1);
        ActivityController<MinePersonalInfoActivity> screen = Robolectric.buildActivity(MinePersonalInfoActivity.class,
                Ui.intent(MinePersonalInfoActivity.class)).setup();
        screen.get().findViewById(R.id.headImageR).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The Uri the camera was told to write to; it must survive the recreation below.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        MinePersonalInfoActivity again = screen.recreate().get();
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(again).getNextStartedActivityForResult().intent;
        // After recreation the crop is started both from and into the same Uri that was handed to
        // the camera before the screen was rebuilt.
        assertEquals(shot, crop.getData());
        assertEquals(shot, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    /** A crop app that answers with a picture of its own, which has no file here: nothing is uploaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCroppedPictureWithoutAFileIsNotUploaded() {
        server.signIn(1);
        MinePersonalInfoActivity editor = Ui.open(MinePersonalInfoActivity.class);
        editor.findViewById(R.id.headImageR).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The crop answers with a content Uri that has no file behind it, so the upload fails with
        // a toast.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.crop/1")));
        Ui.toast("上传失败");
    }

    @Test
    public void pickedPicturesArePreviewedAndAPhotoTakenIsReturned() throws Exception {
        server.signIn(1);
        // The gallery is opened directly with maxNum 6, without going through a screen that uses
        // it.
        GalleryActivity gallery = Ui.open(GalleryActivity.class, Ui.intent(GalleryActivity.class).putExtra("maxNum", 6));
        GridView grid = gallery.findViewById(R.id.gv);
        ServerRule.await(() -> grid.getAdapter().getCount() == 4);
        pick(grid, 1, 2);
        // The preview button shows how many pictures are picked, here 2, and opens the viewer at
        // the first of them.
        assertEquals("预览(2)", Ui.text(gallery, R.id.preview));
        gallery.findViewById(R.id.preview).performClick();
        ServerRule.await(() -> gallery.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof GalleryShowFragment);
        assertEquals("1/2", Ui.text(gallery.getSupportFragmentManager().findFragmentById(android.R.id.content).getView(), R.id.title_text));
        gallery.getSupportFragmentManager().popBackStack();

        // Cell 0 is the camera cell, so picking it starts an image capture instead of selecting a
        // picture.
        pick(grid, 0);
        Intent camera = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A real JPEG is written at the camera's output path before the result arrives, as a
        // camera app would.
        Ui.picture(shot);
        shadowOf(gallery).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(gallery.isFinishing());
        // After a successful capture the gallery finishes at once, returning the new shot's path
        // as the only item of "imageList".
        assertEquals(shot.getPath(), shadowOf(gallery).getResultIntent().getStringArrayListExtra("imageList").get(0));
    }
}
