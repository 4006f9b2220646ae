package com.teltalor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;

/** What the area tests' helpers share: the next screen, the rows of a list and their texts, the phone book. */
public class Views {
    protected Views() {
    }

    /** The next screen the activity starts, waiting for replies until it does. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Taps the footer of the list, an XListView, each time a page has come in: two full pages of
     * 20 and one row more, after which the footer is gone.
     */
    public static void loadTwoPagesMore(ListView list) {
        for (int shown : new int[] {20, 40, 41}) {
            View footer = footerOnceShown(list, shown);
            assertEquals(shown < 41 ? View.VISIBLE : View.GONE, footer.getVisibility());
            footer.performClick();
        }
    }

    /**
     * Once the first page of 20 has come, stops the server and taps the footer of the list, an
     * XListView: the failed page must end its loading, so the footer reads 查看更多 again.
     */
    public static void failNextPage(ServerRule server, ListView list) {
        TextView footer = footerOnceShown(list, 20);
        server.server().stop();
        footer.performClick();
        ServerRule.await(() -> footer.getText().toString().equals("查看更多"));
    }

    /** The load-more text of the list, an XListView, once it shows the number of rows. */
    private static TextView footerOnceShown(ListView list, int shown) {
        ServerRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount()
                - list.getHeaderViewsCount() - list.getFooterViewsCount() == shown);
        return (TextView) ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
    }

    /** Pulls the view down far enough to refresh, as a finger does. */
    public static void pull(View view) {
        long now = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], 50, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The row the list's adapter builds whose texts contain the text, or null. */
    public static View row(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && text(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Puts the contacts, name and number each, in the device's phone book. */
    public static void phoneBook(Object[][] contacts) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER));
        cursor.setResults(contacts);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cursor);
    }

    /** The texts of the visible TextViews in the view, each followed by "|". */
    public static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Whether the view, once the screen is laid out, has a height and lies within its activity's content. */
    public static boolean inView(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View content = view.getRootView().findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] top = new int[2];
        view.getLocationInWindow(at);
        content.getLocationInWindow(top);
        return view.getHeight() > 0 && at[1] >= top[1] && at[1] + view.getHeight() <= top[1] + content.getHeight();
    }
}
