/*
 * Gives the group tests a local server for each test, the state the program's start leaves, and
 * short helpers that drive screens. Before each test, storeStartData fills the server store, and
 * locate and syncFriends copy into DataManager what the screens read after the start. open builds
 * a screen through the full Robolectric lifecycle, next waits for a started intent and checks its
 * class, and follow opens that intent as the next screen. The view-based helpers take an activity,
 * a dialog or a view alike.
 */
package com.teltalor.groups;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Location2;
import com.teltalor.model.UserProfile;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;


/** What the group tests share: the server, the state the program's start leaves, screen helpers. */
abstract class Screens extends Views {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void storeStartData() {
        ServerRule.storeStartData();
    }

    static DataManager dao() {
        return DataManager.getInstance();
    }

    /** Whether the server stores an object of the kind with these field values, name and value by turns. */
    boolean has(String kind, Object... fields) {
        // Fields come as name/value pairs, so the array must have an even length. Each value is
        // compared as a string, so 5 matches a stored 5 or "5". An item missing a field does not
        // match. With no fields, any stored item of the kind counts. The result is true when the
        // store finds at least one match.
        return !server.server().getStore().find(kind, item -> {
            for (int i = 0; i < fields.length; i += 2) {
                if (!item.has((String) fields[i]) || !item.get((String) fields[i]).getAsString().equals(String.valueOf(fields[i + 1]))) {
                    return false;
                }
            }
            return true;
        }).isEmpty();
    }

    /** Stores the located city as the program's start does (LoadingLocationCityCallback). */
    static void locate(int regionId, String name) {
        dao().setLocId(regionId);
        dao().setLocName(name);
        // The saved location uses the region id as its sort index and is stored hidden, next to
        // the id and name already set in DataManager.
        Location2 location = new Location2();
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setName(name);
        location.setSortIndex(regionId);
        location.setVisible(false);
        dao().saveLocation(location);
    }

    /** Stores the user's friends as the screens do after the program's start (BaseLoadCallback). */
    static void syncFriends() {
        // The reply callback fills the reference and await polls until it is set. An error reply
        // fails the test instead.
        AtomicReference<ArrayList<UserProfile>> friends = new AtomicReference<>();
        DzApplication.a(ApiRequests.getUserFriends(dao().getUserId(), friends::set, error -> fail("getUserFriends: " + error)));
        ServerRule.await(() -> friends.get() != null);
        dao().saveFriends(friends.get());
    }

    /** Takes a picture through the photo dialog the click opened: the camera writes it, the crop returns it. */
    static void takePhoto(Activity host) throws Exception {
        dialog().findViewById(R.id.btn_take_photo).performClick();
        // Robolectric records a start for result both in its result queue and in its plain queue.
        // The first call takes the camera intent, and the second drops the same start so that a
        // later next() does not take it.
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        // The camera intent names its output file in EXTRA_OUTPUT. A small 40 by 30 JPEG is
        // written there before the camera result is delivered.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera reply carries no data because the picture is already in the file. Passing the
        // started intent lets Robolectric match the request.
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        // The crop reply hands back the crop intent's own data Uri as its result data.
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(crop.getData()));
    }

    /** Starts the screen with the extras, name and int or String value by turns. */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            // Integer values go in as int extras. Any other value is cast to String, so another
            // type throws ClassCastException.
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, post-create and resume, and makes the window visible, so the
        // returned screen takes clicks at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the activity starts, waiting for replies until it does; it must be of the class. */
    static Intent next(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        // Each poll pops one started intent, so the first start that appears is the one checked.
        // The array holds it because a lambda can only capture effectively final locals.
        ServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        if (!next[0].getComponent().getClassName().equals(screen.getName())) {
            fail("started " + next[0]);
        }
        return next[0];
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, next(from, screen));
    }

    /** The view of the id in a screen, a dialog or a view, which the helpers below use. */
    static View view(Object in, int id) {
        // Anything that is neither an Activity nor a Dialog is cast to View.
        return in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static void click(Object in, int id) {
        view(in, id).performClick();
    }

    static boolean shown(Object in, int id) {
        return view(in, id).getVisibility() == View.VISIBLE;
    }

    static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events, so text watchers run but no key is pressed.
     */
    static void type(Object in, int id, String text) {
        ((EditText) view(in, id)).setText(text);
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void toast(String text) {
        ServerRule.await(() -> text.equals(lastToast()));
    }

    static Dialog dialog() {
        // Idling the main looper first lets pending show calls run, so a dialog opened by the last
        // click is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks a row of the latest dialog's list, passing null as the row view and the position as
     * the id.
     */
    static void pick(int position) {
        ((ListView) dialog().findViewById(R.id.listView)).performItemClick(null, position, position);
    }

    static View row(Object in, int list, String text) {
        return row((AdapterView<?>) view(in, list), text);
    }
}
