/*
 * When loading the trade fails, switches TradeInfoActivity to the unknown-result state: it sets
 * that title, shows the back text and failure layout, and hides the success and activity layouts.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class TradeInfoErrorCallback implements Response.ErrorListener {

	final TradeInfoActivity activity;

	TradeInfoErrorCallback(TradeInfoActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.titleText.setText("支付结果未知");
		activity.backText.setVisibility(View.VISIBLE);
		activity.failedLayout.setVisibility(View.VISIBLE);
		activity.successLayout.setVisibility(View.GONE);
		activity.activityLayout.setVisibility(View.GONE);
	}
}
