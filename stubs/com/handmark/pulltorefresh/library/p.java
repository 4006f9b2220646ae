/*
 * Stand-in for the short name under which the app implements PullToRefreshBase.OnRefreshListener2;
 * hands on to it.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface p<T extends View> extends PullToRefreshBase.OnRefreshListener2<T> {
    /** Pulled down from the start. */
    void a(g<T> refreshView);

    /** Pulled up from the end. */
    void b(g<T> refreshView);

    @Override
    default void onPullDownToRefresh(PullToRefreshBase<T> refreshView) {
        a(refreshView);
    }

    @Override
    default void onPullUpToRefresh(PullToRefreshBase<T> refreshView) {
        b(refreshView);
    }
}
