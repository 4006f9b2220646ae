/*
 * Reads lists the way a user sees them. It counts rows without the header and footer wrappers,
 * turns each row into its visible text, and finds a clickable view by its label. rows builds each
 * row through the adapter and walks its view tree. clickable walks down to the label and then up
 * to whatever handles clicks.
 */
package com.teltalor.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.ServerRule;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Region;
import com.teltalor.model.Sport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** What the home tests share: the data the start stores, the rows of lists. */
final class Home {
    private Home() {
    }

    /** The adapter of a list without its header and footer rows. */
    private static Adapter rowsOf(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        // Lists with headers or footers wrap their adapter in HeaderViewListAdapter. Unwrapping it
        // keeps those rows out of both counts and texts.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The number of rows of a list, without the header and footer rows. */
    static int count(AdapterView<?> list) {
        Adapter adapter = rowsOf(list);
        // A list with no adapter yet counts as empty, so await can poll before the first load.
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The text of each row that the list's adapter builds, a row's texts joined by "|". */
    static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        Adapter adapter = rowsOf(list);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row is built fresh, with no recycled view. Rows whose visible text is empty are
            // skipped, so the result can be shorter than count.
            String text = text(adapter.getView(i, null, list));
            if (!text.isEmpty()) {
                rows.add(text);
            }
        }
        return rows;
    }

    /** The view under root showing the text, or its nearest ancestor that takes clicks. */
    static View clickable(View root, String text) {
        View view = find(root, text);
        // Climbs from the label to the first ancestor with a click listener. The result is null
        // when no view shows the text.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // The search is depth-first in child order and matches the whole text exactly, so the
        // first matching view wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        // An invisible or gone view contributes nothing, and neither do its children, because the
        // walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) {
                // For example, a row holding the texts A, a gone B and C gives "A|C".
                text.append(text.length() == 0 ? "" : "|").append(child);
            }
        }
        return text.toString();
    }
}
