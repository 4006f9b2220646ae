package com.teltalor.groups;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Location2;
import com.teltalor.model.Sport;
import com.teltalor.model.UserProfile;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import de.greenrobot.event.EventBus;

/** What the group tests share: the server, the state the program's start leaves, screen helpers. */
abstract class Screens {
    @Rule
    public ServerRule server = new ServerRule();

    DataManager dao() {
        return DataManager.getInstance();
    }

    /** The stored objects of a kind on the server that pass the test. */
    List<JsonObject> find(String kind, Predicate<JsonObject> test) {
        return server.server().getStore().find(kind, test);
    }

    /** Whether the user is in the group on the server. */
    boolean member(int groupId, int userId) {
        return !find("group_member", m -> m.get("group_id").getAsInt() == groupId && m.get("user_id").getAsInt() == userId).isEmpty();
    }

    /**
     * Drops what the app keeps in statics, which outlive Robolectric's application of each test:
     * the screens on the event bus and DataManager's user database, so that no later test's events
     * reach this test's screens and no later test finds its groups and friends.
     */
    @After
    public void endProcess() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof Activity) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        dao().close();
        for (String name : new String[] {"userOpenHelper", "userSessionReady"}) {
            Field field = DataManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(dao(), name.equals("userSessionReady") ? (Object) false : null);
        }
    }

    /** Stores the located city as the program's start does (LoadingLocationCityCallback). */
    static void locate(int regionId, String name) {
        DataManager.getInstance().setLocId(regionId);
        DataManager.getInstance().setLocName(name);
        Location2 location = new Location2();
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setName(name);
        location.setSortIndex(regionId);
        location.setVisible(false);
        DataManager.getInstance().saveLocation(location);
    }

    /** Stores the server's sports as the program's start does (LoadingSportsCallback). */
    static void storeSports() {
        AtomicReference<ArrayList<Sport>> sports = new AtomicReference<>();
        DzApplication.a(ApiRequests.getSportList(sports::set, error -> fail("getSportList: " + error)));
        ServerRule.await(() -> sports.get() != null);
        DataManager.getInstance().saveSports(sports.get());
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

    /** Takes a picture through the photo dialog the click opened: the camera writes it, the crop returns it. */
    static void takePhoto(Activity host) throws Exception {
        dialog().findViewById(R.id.btn_take_photo).performClick();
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

    /** Starts the screen with the extras, name and int or String value by turns. */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the activity starts, waiting for replies until it does. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen, which must be of the class. */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            fail("started " + intent);
        }
        return intent;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static void toast(String text) {
        ServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item of the list dialog now shown. */
    static void pick(int position) {
        ((ListView) dialog().findViewById(R.id.listView)).performItemClick(null, position, position);
    }

    /** The row the list's adapter builds whose texts contain the text, or null. */
    static View row(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews in the view, joined by "|". */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
