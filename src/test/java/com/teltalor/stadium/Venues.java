/*
 * Base class of the stadium tests: it runs the rule's server, stores the start data and a located
 * city before each test, and offers helpers that open screens, read toasts and read list rows.
 * Every screen opened through open is kept in a static list, so that close can pause it and reset
 * Alipay's answer after the test. count and row look through HeaderViewListAdapter, so positions
 * and counts match the rows the lists' own adapters build. Subclasses call set and store() to
 * change stored records while a screen is open.
 */
package com.teltalor.stadium;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.teltalor.ServerRule;
import com.teltalor.Views;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Location2;
import com.teltalor.server.Store;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * What the stadium tests share: the stand-in server, the data the start stores (the sports and the
 * located city, Beijing, with its districts), the screens, the rows of lists.
 */
abstract class Venues extends Views {
    /** What Alipay answers for a completed payment. */
    static final String PAID = "resultStatus={9000};memo={};result={success=\"true\"}";
    /**
     * Static, so the list is shared by all tests in the run; close empties it after each test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Public, as JUnit requires of a field annotated as a rule; subclasses reach the server
     * through it and through store().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The records of the rule's running server; changes to them show in the app's next requests.
     */
    Store store() {
        return server.server().getStore();
    }

    @Before
    public void start() {
        // The start data is stored again each time, so records changed by one test are restored
        // for the next.
        ServerRule.storeStartData();
        DataManager dao = DataManager.getInstance();
        // City 2 is set both as the current location id and through the saved Location2, which is
        // named 北京.
        dao.setLocId(2);
        Location2 location = new Location2();
        location.setLatitude(39.90);
        location.setLongitude(116.40);
        location.setName("北京");
        location.setSortIndex(2);
        dao.saveLocation(location);
        // The districts arrive asynchronously; waiting for city 2's three regions keeps tests from
        // starting before they are loaded.
        ServerRule.await(() -> dao.getRegions(2).size() == 3);
    }

    /** Sets a field of a stored object. */
    void set(String kind, int id, String field, Number value) {
        // A one-field object holds just the field to change, with the Number written as a JSON
        // number.
        JsonObject fields = new JsonObject();
        fields.addProperty(field, value);
        store().update(kind, id, fields);
    }

    static Intent intent(Class<?> screen) {
        // Explicit intent for the screen class in the running application.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Builds, starts and resumes the screen of the intent. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and the first layout, so the returned
        // activity is already drawn.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Recorded so that close can pause it; a screen built elsewhere is not tracked.
        opened.add(controller);
        return controller.get();
    }

    /** Pauses the test's screens, out of later tests' way. */
    @After
    public void close() {
        // Resets Alipay's answer so that a payment answer set in one test does not carry into the
        // next.
        PayTask.setTestAnswer(null);
        for (ActivityController<?> controller : opened) {
            // Pausing, rather than destroying, stops each screen's resumed-state work before the
            // next test.
            controller.pause();
        }
        opened.clear();
    }

    static String toast() {
        // Idling the main looper shows any toast posted to it before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        // Polls without idling the looper; ServerRule.await is expected to keep the waiting work
        // going.
        ServerRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The number of rows of a list, without its header and footer rows. */
    static int count(AdapterView<?> list) {
        // A null adapter counts as 0 rows, so count can be polled before the list is filled.
        Adapter adapter = list.getAdapter();
        // With one header, one footer and three data rows, the outer adapter counts 5 and the
        // wrapped one 3, which is the value returned.
        adapter = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The row the list's adapter builds at the position (headers not counted). */
    static View row(AdapterView<?> list, int position) {
        Adapter adapter = list.getAdapter();
        // Skips the headers: with one header, position 0 asks the outer adapter for index 1.
        int headers = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getHeadersCount() : 0;
        // Builds a new row with no recycled view, so a click on it runs the listeners the adapter
        // set, not those of the row on screen.
        return adapter.getView(position + headers, null, list);
    }

    /** The "查看更多" footer of an XListView; a tap loads the next page. */
    static View footer(ListView list) {
        // The footer is the outer adapter's last position, and its first child is the tappable
        // view.
        return ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
