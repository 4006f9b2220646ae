/*
 * Opens ActivityDetailActivity for the activity id of the trade info shown. tradeInfo must be
 * loaded before a click, or getActivityId is called on null.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.view.View;

class TradeInfoDetailClickListener implements View.OnClickListener {
    final TradeInfoActivity activity;

    TradeInfoDetailClickListener(TradeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ActivityDetailActivity.class).putExtra(
                "activityId", activity.tradeInfo.getActivityId()));
    }
}
