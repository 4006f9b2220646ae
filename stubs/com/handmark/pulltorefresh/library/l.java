/*
 * Stand-in for the short name under which the app names PullToRefreshBase.Mode's values; hands
 * on to them.
 */
package com.handmark.pulltorefresh.library;

public final class l {
    public static final PullToRefreshBase.Mode BOTH = PullToRefreshBase.Mode.BOTH;
    public static final PullToRefreshBase.Mode PULL_FROM_START = PullToRefreshBase.Mode.PULL_FROM_START;

    private l() {
    }
}
