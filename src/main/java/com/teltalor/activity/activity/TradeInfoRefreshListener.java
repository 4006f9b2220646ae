/*
 * Pull-to-refresh listener for the trade info scroll view. Each pull calls fetchData(1) on the
 * activity.
 */
package com.teltalor.activity.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TradeInfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final TradeInfoActivity activity;

    TradeInfoRefreshListener(TradeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.fetchData(1);
    }
}
