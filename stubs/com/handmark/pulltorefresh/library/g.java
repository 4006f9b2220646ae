/*
 * Stand-in for the short name under which the app's refresh listener (p) receives the
 * pull-to-refresh view; PullToRefreshBase implements it.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface g<T extends View> {
}
