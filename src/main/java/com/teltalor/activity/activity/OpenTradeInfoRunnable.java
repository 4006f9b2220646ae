/*
 * Dismisses WaittingActicity's loading dialog and opens TradeInfoActivity with flag set to 1,
 * passing on out_trade and activityId from its own intent; activityId falls back to 0.
 */
package com.teltalor.activity.activity;

import android.content.Intent;

class OpenTradeInfoRunnable implements Runnable {

	final WaittingActicity activity;

	OpenTradeInfoRunnable(WaittingActicity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.loadingDialog.dismiss();
		activity.startActivity(new Intent(activity, TradeInfoActivity.class).putExtra(
				"out_trade", activity.getIntent().getStringExtra("out_trade")).putExtra("flag",
				1).putExtra("activityId",
				activity.getIntent().getIntExtra("activityId", 0)));
	}
}
