/*
 * Stand-in for the XStickyListHeadersListView that the app used beside stickylistheaders (no
 * registry serves it): a StickyListHeadersListView, which already has XListView's refresh and
 * load-more, plus the names under which the app calls it.
 */
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class XStickyListHeadersListView extends StickyListHeadersListView {

    public XStickyListHeadersListView(Context context) {
        super(context);
    }

    public XStickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XStickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Adds a header row above the list's rows. */
    public void addHeader(View view) {
        addHeaderView(view);
    }

    public void a(View view) {
        addHeader(view);
    }

    /** Removes a header row added with a(). */
    public void b(View view) {
        removeHeaderView(view);
    }

    /** Ends a load-more. */
    public void e() {
        stopLoadMore();
    }

    /** Ends whatever refresh or load-more is running. */
    public void onLoadFinished() {
        stopLoading();
    }
}
