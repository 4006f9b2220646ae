/*
 * Walks the app's first start as a user would and prints every screen passed, with its visible
 * texts and list rows. It launches the launcher activity, follows each started intent with open
 * and next, builds the home tab from its tab intent, taps through the guide when it shows, and
 * picks the located or saved city. It finishes once the home list has at least one data row. Every
 * wait goes through run, which moves the main looper's clock and waits at least 300 ms of real
 * time, so server replies and timers get to run.
 */
package com.teltalor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.ServerRule;
import com.teltalor.dao.DataManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start command (not a test: its name is outside surefire's test patterns, so only -Dtest
 * runs it). It starts the stand-in server, then the launcher activity under Robolectric, follows
 * the app's own intents to the home list as a first-time user does (main screen, its home tab, the
 * guide, the city choice) and prints each screen it passes with the text it shows:
 *
 *     mvn -B -q test -Dtest=StartScreens -Dsurefire.failIfNoSpecifiedTests=false
 *
 * The location stand-in reports -Dteltalor.location=lat,lng,city (by default a fix in 北京市).
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreens {
    /**
     * Starts the server the app talks to and sets the server address that the printed banner
     * reads.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void start() {
        // A location given with -D is kept; only its absence sets the default fix.
        if (System.getProperty("teltalor.location") == null) {
            System.setProperty("teltalor.location", "39.90,116.40,北京市");
        }
        // Echoes the two system properties so the output shows which server and fix were used.
        System.out.println("stand-in server at " + System.getProperty("teltalor.server")
                + ", location " + System.getProperty("teltalor.location"));

        // The launch intent comes from the package manager, as a home screen would send it, so the
        // manifest decides which activity starts first.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher screen starts the main screen, which next waits for and returns.
        Activity loading = open(launch);
        Activity main = open(next(loading));

        // Robolectric starts no tab content: the home tab is built from the intent the tab holds
        ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowOf(((TabActivity) main).getTabHost()).getCurrentTabSpec());
        // Building the home tab from its intent is the only way its content runs here.
        Activity home = open(tab.getContentAsIntent());

        // A guide dialog showing after the home tab opens marks a first run; on later runs the
        // loop and the city choice are skipped.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            // The first-run guide: a tap on each page, the last one closes it and opens the city choice
            Dialog guide = ShadowDialog.getLatestDialog();
            // Up to nine taps: the guide normally closes earlier, and the bound ends the loop if
            // it never does.
            for (int page = 1; guide.isShowing() && page < 10; page++) {
                print("guide page " + page, guide.getWindow().getDecorView());
                // Taps the image of the page now in view; the pager's current item picks it.
                shownPage((ViewPager) guide.findViewById(R.id.viewpager)).performClick();
                // An always-true condition makes run a pause of at least 300 ms that lets the page
                // change settle.
                run(() -> true);
            }
            Activity city = open(next(home));
            // The located city, or without a fix the city kept
            String located = DataManager.getInstance().getGpsId() != 0 ? DataManager.getInstance().getGpsName()
                    : DataManager.getInstance().getLocName();
            // With a fix the GPS city's name is used, otherwise the saved city's name.
            System.out.println("-- taps the city " + located);
            // Taps the innermost clickable view that shows the city name; a null result would fail
            // here with a NullPointerException.
            clickable(city.getWindow().getDecorView(), located).performClick();
            // The city screen finishes when the choice is made, and only then does the home list
            // load.
            run(() -> city.isFinishing());
        }
        ListView list = (ListView) home.findViewById(R.id.listView);
        // More rows than headers plus footers means at least one data row has arrived.
        run(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Prints the home screen again, now that the list has its rows.
        print(home.getClass().getSimpleName(), home.getWindow().getDecorView());
    }

    /** Builds the activity the intent names and prints it once its replies and timers have run. */
    private static Activity open(Intent intent) {
        try {
            // The intent's component names the class; asSubclass turns a non-activity class into a
            // ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the lifecycle up to resume and lays the window out.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Gives the screen's first requests and timers time to run before it is printed.
            run(() -> true);
            print(type.getSimpleName(), activity.getWindow().getDecorView());
            // A dialog showing at this point, such as the guide, is printed under its class name
            // after the screen.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                print(ShadowDialog.getLatestDialog().getClass().getSimpleName(), ShadowDialog.getLatestDialog().getWindow().getDecorView());
            }
            return activity;
        } catch (ClassNotFoundException e) {
            // A class named in the intent but missing from the classpath fails the run as an
            // assertion.
            throw new AssertionError(e);
        }
    }

    /** The next activity the screen starts. */
    private static Intent next(Activity from) {
        // Peeks without consuming, so the intent is taken only once it exists.
        run(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Consumes the intent, so a second call waits for the next one the screen starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("-> " + intent);
        return intent;
    }

    /** Runs the main looper, its clock and the server replies until the condition holds. */
    private static void run(BooleanSupplier condition) {
        // Deadline on the wall clock: a condition already true still waits about 300 ms, giving
        // server replies time to arrive.
        long end = System.currentTimeMillis() + 300;
        ServerRule.await(() -> {
            // Each poll moves the main looper's clock 100 ms, so delayed posts and timers come due
            // while await polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean() && System.currentTimeMillis() > end;
        });
    }

    /**
     * Prints the title, then one indented line per text gathered from the view tree.
     */
    private static void print(String title, View root) {
        System.out.println("== " + title);
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    /** The texts of the views shown; a list gives one line for each of its rows, also those scrolled off. */
    private static void texts(View view, List<String> lines) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their captions are printed; line breaks become spaces to
        // keep one line per view.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                List<String> row = new ArrayList<>();
                // Each row is built fresh with no recycled view and its texts gathered into a
                // separate list.
                texts(list.getAdapter().getView(i, null, list), row);
                // Rows with no visible text are left out; the others are joined with " | " after a
                // leading "|".
                if (!row.isEmpty()) {
                    lines.add("| " + String.join(" | ", row));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }

    /** The image of the pager's page in view. */
    private static View shownPage(ViewPager pager) {
        // The ViewPager's children are the pages it has laid out, not all pages, and are not kept
        // in page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages sit side by side, each one pager-width wide: with a width of 480 and current
            // item 2, the page in view has its left edge at 960.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return page.findViewById(R.id.imageView);
            }
        }
        // A pager with no laid-out page at the current position fails the run here.
        throw new AssertionError("no page in view");
    }

    /** The innermost view with a click listener that shows the text. */
    private static View clickable(View view, String text) {
        // Children are searched first, so the deepest match wins over the ancestors that also
        // contain the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        List<String> shown = new ArrayList<>();
        // texts gathers the whole subtree, so a parent also matches; the depth-first order above
        // keeps it from being chosen when a child matches.
        texts(view, shown);
        // Only a view with a click listener qualifies; a matching label inside a clickable row
        // returns the row.
        return view.hasOnClickListeners() && shown.contains(text) ? view : null;
    }
}
