/*
 * Covers a venue's details screen, favourites, phone booking and the manager's editor against the
 * rule's server. details opens StadiumDetailsActivity for a venue id and waits until the name
 * appears or the screen gives up. editor signs in manager 3 and goes from his venue list through
 * the details' edit button into StadiumDetailsEditActivity. Toasts are read through Venues.toast,
 * or through customToast for the favourites toasts, which draw their own layout. Several steps
 * depend on order: the login prompt comes before sign-in, each favourite tap must be more than two
 * seconds after the last, and the camera result must arrive before the crop result.
 */
package com.teltalor.stadium;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.stadium.MyStadiumActivity;
import com.teltalor.activity.stadium.StadiumDetailsActivity;
import com.teltalor.activity.stadium.StadiumDetailsEditActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** A venue's details (job 4), favourites (jobs 5, 11), booking by phone (job 6) and edits (job 17). */
@RunWith(RobolectricTestRunner.class)
public class StadiumDetailsTest extends Venues {
    /**
     * Extra "which" is passed as 3 in every call here.
     */
    private static StadiumDetailsActivity details(int stadiumId) {
        StadiumDetailsActivity details = open(StadiumDetailsActivity.class, intent(StadiumDetailsActivity.class)
                .putExtra("stadium_id", stadiumId).putExtra("which", 3));
        // The condition has two outcomes: a known venue fills venueName, an unknown one, like 99
        // below, finishes the screen instead.
        ServerRule.await(() -> !text(details, R.id.venueName).isEmpty() || details.isFinishing());
        return details;
    }

    /**
     * Venue 1 has two ground types and no phone row, and its booking button reads online booking.
     */
    @Test
    public void aVenueBookedOnlineShowsItsDetailsAndAsksForASlot() {
        StadiumDetailsActivity details = details(1);
        assertEquals("室内篮球场|室外篮球场|", text(details.findViewById(R.id.ground_type)));
        assertEquals(View.GONE, details.findViewById(R.id.tel).getVisibility());
        assertEquals("在线预订", text(details, R.id.publish_but));
        // The first tap is made signed out, so it is expected to show the login toast and start
        // LoginActivity.
        click(details, R.id.publish_but);
        assertEquals("请先登录再操作", toast());
        assertEquals(LoginActivity.class.getName(), next(details).getComponent().getClassName());

        server.signIn(1);
        click(details, R.id.publish_but);
        // Once signed in, the same button starts a screen with the venue id as a string and the
        // ground type ids in List.toString form, "[1, 2]".
        Intent demand = next(details);
        assertEquals("1", demand.getStringExtra("stadium_ids"));
        assertEquals("[1, 2]", demand.getStringExtra("typeIds"));

        // The unknown id ends with a finished screen and the fetch failure toast.
        assertTrue(details(99).isFinishing());
        assertEquals("场馆信息获取失败", toast());
    }

    /**
     * These toasts use a custom view, so getTextOfLatestToast has no text to return; the text is
     * read from the view's tvTextToast.
     */
    private static String customToast() {
        // Idling the main looper first lets a toast posted to it be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvTextToast)).getText().toString();
    }

    /**
     * User 1 starts with one favourite, which the collect list shows once it is opened with wayIn
     * 3.
     */
    @Test
    public void favouritesAreKeptAndListed() throws Exception {
        StadiumDetailsActivity details = details(1);
        // Signed out, the favourite button only shows the login toast.
        click(details, R.id.guanzhu);
        assertEquals("请先登录再操作", toast());
        server.signIn(1);
        // The favourites screen stays open while details is tapped, and its list is expected to
        // follow each change without being reopened.
        MyStadiumActivity favourites = open(MyStadiumActivity.class, intent(MyStadiumActivity.class).putExtra("wayIn", 3));
        ListView list = favourites.findViewById(R.id.collect);
        ServerRule.await(() -> count(list) == 1);
        assertEquals("收藏的场馆", text(favourites, R.id.title_text));

        // The details screen rejects favourite taps that follow each other too closely; see the
        // toast checked after the second tap below.
        Thread.sleep(2000);   // past the guard against taps in quick succession
        // Adding venue 1 raises both the list's row count and user 1's stored subscriptions to 2.
        click(details, R.id.guanzhu);
        ServerRule.await(() -> count(list) == 2);
        assertEquals("收藏成功", customToast());
        assertEquals(2, store().find("stadium_subscription", f -> f.get("user_id").getAsInt() == 1).size());
        // After adding, venue 1 is the first entry of DataManager's favourites.
        assertEquals(1L, (long) DataManager.getInstance().getFavStadiums().get(0).getId());
        // This tap comes at once after the last one, so it is turned away with the wait toast and
        // changes nothing.
        click(details, R.id.guanzhu);
        assertEquals("亲，别急，等等再点", toast());
        Thread.sleep(2000);
        // After another two-second pause the tap removes venue 1, taking the list back to one row
        // and emptying DataManager's favourites.
        click(details, R.id.guanzhu);
        ServerRule.await(() -> count(list) == 1);
        assertEquals("取消收藏", customToast());
        assertTrue(DataManager.getInstance().getFavStadiums().isEmpty());

        // The remaining row is venue 3, the favourite user 1 started with, and tapping it opens
        // details with that id.
        row(list, 0).findViewById(R.id.touch).performClick();
        assertEquals(3, next(favourites).getIntExtra("stadium_id", 0));
    }

    /**
     * Venue 2 holds two numbers joined by ";", so booking by phone first asks which one to call.
     */
    @Test
    public void aVenueBookedByPhoneDialsOneOfItsNumbers() {
        StadiumDetailsActivity details = details(2);
        assertEquals("010-62001234;13800000012", text(details, R.id.tel));
        assertEquals("电话预订", text(details, R.id.publish_but));
        click(details, R.id.publish_but);
        // The dialog's ListView holds one row per number; performItemClick at position 1 picks the
        // second, 13800000012.
        ListView numbers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        numbers.performItemClick(row(numbers, 1), 1, 1);
        // Intent has no value equality, so both intents are compared through their toUri(0)
        // strings.
        assertEquals(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000012")).toUri(0), next(details).toUri(0));

        // Venue 5 has a single number and goes straight to the dial intent, with no choice dialog.
        StadiumDetailsActivity single = details(5);
        click(single, R.id.publish_but);
        assertEquals(Uri.parse("tel:02158001234"), next(single).getData());
    }

    @Test
    public void aLongNumberWithoutASecondOneIsDialled() {
        // Venue 5's number is replaced by one with an area code and extension, checking that a
        // single long number is dialled whole, hyphens included.
        JsonObject phone = new JsonObject();
        phone.addProperty("phone_num", "021-58001234-8012");
        store().update("stadium", 5, phone);
        StadiumDetailsActivity details = details(5);
        click(details, R.id.publish_but);
        assertEquals(Uri.parse("tel:021-58001234-8012"), next(details).getData());
    }

    /** Venue 1, opened by its manager from his venues: the details screen's edit mode, then edit. */
    private StadiumDetailsEditActivity editor() {
        // Manager 3's venue list (wayIn 6) has two rows, and the one named 朝阳体育馆 is venue 1.
        server.signIn(3);
        MyStadiumActivity mine = open(MyStadiumActivity.class, intent(MyStadiumActivity.class).putExtra("wayIn", 6));
        ListView list = mine.findViewById(R.id.collect);
        ServerRule.await(() -> count(list) == 2);
        row(list, "朝阳体育馆").findViewById(R.id.touch).performClick();
        StadiumDetailsActivity details = open(StadiumDetailsActivity.class, next(mine));
        // The edit button shows only once the details have loaded for their manager, so it is
        // polled rather than read once.
        ServerRule.await(() -> details.findViewById(R.id.edit).getVisibility() == View.VISIBLE);
        click(details, R.id.edit);
        StadiumDetailsEditActivity editor = open(StadiumDetailsEditActivity.class, next(details));
        // The loading dialog is captured right after the editor opens; a later dialog would
        // replace it as the latest.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The editor's fields are filled only once this dialog closes, so typing before it would
        // be overwritten.
        ServerRule.await(() -> !loading.isShowing());
        return editor;
    }

    /**
     * Two overloads, because the phone fields live in a dialog, not in the activity.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Walks the editor's limits before saving: the opening-hours length, the phone dialog's
     * checks, then a new cover.
     */
    @Test
    public void theManagerEditsTheTextsThePhoneAndTheCover() throws Exception {
        StadiumDetailsEditActivity editor = editor();
        // 64 characters trip the length-limit toast; the shorter value typed next is the one
        // saved.
        type(editor, R.id.venueTimeText, "0123456789012345678901234567890123456789012345678901234567890123");
        assertEquals("营业时间文字长度已达上限", toast());
        type(editor, R.id.venueTimeText, "08:00-23:00");
        type(editor, R.id.venueNameText, "朝阳全民体育馆");

        // Tapping the phone field opens the contact dialog, whose confirm button is reused for all
        // three attempts.
        click(editor, R.id.venuePhoneText);
        Dialog phone = ShadowDialog.getLatestDialog();
        View ok = phone.findViewById(R.id.dialogWriteComment_confirm_btn);
        // With every field empty the dialog asks for at least one contact and stays open.
        ok.performClick();
        assertEquals("请至少输入一种联系方式", toast());
        // Seven digits are rejected as a mobile number.
        type(phone, R.id.editMobile, "1391234");
        ok.performClick();
        assertEquals("请输入正确的手机号码", toast());
        type(phone, R.id.editArea, "010");
        type(phone, R.id.editTel, "12345678");
        type(phone, R.id.editMobile, "13912345678");
        // A valid area code, landline and mobile close the dialog; the store later shows them as
        // "010-12345678;13912345678", area and number joined by "-", the mobile after ";".
        ok.performClick();
        assertFalse(phone.isShowing());

        // The cover: a photo taken, cropped 2:1 and uploaded
        click(editor, R.id.changeBackground);
        // Idling lets the photo-source dialog appear before it is looked up as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        // The camera is never run: the test reads the output path the editor asked for and writes
        // the photo there itself.
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The path's folders may not exist in the test file system, and FileOutputStream would
        // fail without them.
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // An 80 by 40 image already has the 2:1 shape the crop aims at.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data; the editor is expected to read the file at the path
        // it chose.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The camera result makes the editor start the crop; the crop result returns the same file
        // as its data Uri.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // Taken right after the crop result, when the upload dialog is the latest.
        Dialog uploading = ShadowDialog.getLatestDialog();
        ServerRule.await(() -> !uploading.isShowing());

        click(editor, R.id.action);
        ServerRule.await(() -> {   // the screen closes three seconds after the reply
            // The screen closes on a main-looper delay, so each poll moves that clock one second;
            // three polls after the reply are enough.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return editor.isFinishing();
        });
        // The toast is read after the screen finishes, by which time the success toast has been
        // shown.
        assertEquals("修改成功", toast());
        JsonObject stadium = store().get("stadium", 1);
        assertEquals("朝阳全民体育馆", stadium.get("name").getAsString());
        assertEquals("010-12345678;13912345678", stadium.get("phone_num").getAsString());
        // The cover's stored name is turned into the path under which the server keeps uploaded
        // stadium images; assertNotNull shows the upload was stored.
        assertNotNull(store().file(ImageUrls.getRelativePath(ImageType.TYPE_IMAGE_STADIUM, stadium.get("cover_image").getAsString())));
    }

    /**
     * A back press with no edits closes at once; after an edit the back button asks first, and a
     * save by a manager who no longer owns the venue fails.
     */
    @Test
    public void leavingWithEditsAsksFirstAndAnotherManagerCannotSave() {
        StadiumDetailsEditActivity editor = editor();
        // Nothing was typed, so back finishes the editor with no dialog.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        // A second editor, opened through the same lists; the first one is already finishing.
        StadiumDetailsEditActivity again = editor();
        type(again, R.id.venueAddressText, "朝阳路99号");
        click(again, R.id.img_back);
        // The "clean" button dismisses the question and keeps the editor open with the edit in
        // place.
        ShadowDialog.getLatestDialog().findViewById(R.id.clean).performClick();
        assertFalse(again.isFinishing());

        set("stadium", 1, "manager_id", 2);
        click(again, R.id.action);
        awaitToast("修改失败");
        // The stored address is still the start data's, so the failed save wrote nothing.
        assertEquals("朝阳路88号", store().get("stadium", 1).get("address").getAsString());
        click(again, R.id.img_back);
        // The "cancel" button leaves the editor without saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(again.isFinishing());
    }
}
