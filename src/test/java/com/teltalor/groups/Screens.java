package com.teltalor.groups;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Location2;
import com.teltalor.model.Sport;
import com.teltalor.model.UserProfile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import de.greenrobot.event.EventBus;
import java.util.concurrent.atomic.AtomicReference;

/** What the group tests share: the start's location, the next screen, the rows of a list. */
final class Screens {
    private Screens() {
    }

    /**
     * Drops what the app keeps in statics, which outlive Robolectric's application of each test:
     * the screens on the event bus and the user's database that DataManager holds, so that no later
     * test's events reach this test's screens and no later test finds its groups and friends.
     */
    static void endProcess() throws Exception {
        EventBus bus = EventBus.getDefault();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
            if (subscriber instanceof Activity) {
                bus.unregister(subscriber);
            }
        }
        DataManager dao = DataManager.getInstance();
        dao.close();
        for (String name : new String[] {"userOpenHelper", "userSessionReady"}) {
            Field field = DataManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(dao, name.equals("userSessionReady") ? (Object) false : null);
        }
    }

    /** Stores the located city as the program's start does (LoadingLocationCityCallback). */
    static void locate(int regionId, String name) {
        DataManager dao = DataManager.getInstance();
        dao.setLocId(regionId);
        dao.setLocName(name);
        Location2 location = new Location2();
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setName(name);
        location.setSortIndex(regionId);
        location.setVisible(false);
        dao.saveLocation(location);
    }

    /** Stores the server's sports as the program's start does (LoadingSportsCallback). */
    static void storeSports() {
        AtomicReference<ArrayList<Sport>> sports = new AtomicReference<>();
        DzApplication.a(ApiRequests.getSportList(sports::set, error -> fail("getSportList: " + error)));
        ServerRule.await(() -> sports.get() != null);
        DataManager.getInstance().saveSports(sports.get());
    }

    /**
     * Takes a picture through the photo dialog that the click opened: the camera writes it, the
     * crop returns it.
     */
    static void takePhoto(Activity host) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(crop.getData()));
    }

    /** Stores the user's friends as the screens do after the program's start (BaseLoadCallback). */
    static void syncFriends() {
        AtomicReference<ArrayList<UserProfile>> friends = new AtomicReference<>();
        DataManager dao = DataManager.getInstance();
        DzApplication.a(ApiRequests.getUserFriends(dao.getUserId(), friends::set, error -> fail("getUserFriends: " + error)));
        ServerRule.await(() -> friends.get() != null);
        dao.saveFriends(friends.get());
    }

    /** Puts the contacts, name and number each, in the device's phone book. */
    static void phoneBook(Object[][] contacts) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER));
        cursor.setResults(contacts);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cursor);
    }

    /** The next screen the activity starts, waiting for replies until it does. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The row the list's adapter builds whose texts contain the text, or null. */
    static View row(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (text(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews in the view, joined by "|". */
    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
