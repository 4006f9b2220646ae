package com.teltalor.square;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.ServerRule;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Sport;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** What the square tests share: clicks, the next screen, the rows of a list and their texts. */
final class Square {
    private Square() {
    }

    /** Stores the sports as the program's start does (LoadingSportsCallback), then signs the user in. */
    static void start(ServerRule server, int userId) {
        AtomicReference<ArrayList<Sport>> sports = new AtomicReference<>();
        DzApplication.a(ApiRequests.getSportList(sports::set, error -> { }));
        ServerRule.await(() -> sports.get() != null);
        DataManager.getInstance().saveSports(sports.get());
        server.signIn(userId);
    }

    /** Clicks the view and runs what the click posts. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts, waiting for replies until it does. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the activity's TextView with the id. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen an intent starts. */
    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The row the list's adapter builds whose texts contain the text, or null. */
    static View row(AdapterView<?> list, String text) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && text(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The row of the list whose texts contain the text, once a reply has brought it. */
    static View awaitRow(AdapterView<?> list, String text) {
        ServerRule.await(() -> row(list, text) != null);
        return row(list, text);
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
