/*
 * When fetching the payment result fails, shows a try-later toast and ends the scroll view's
 * pull-to-refresh if it is running.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class TradeInfoPayErrorCallback implements Response.ErrorListener {

	final TradeInfoActivity activity;

	TradeInfoPayErrorCallback(TradeInfoActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showToast("暂未获取到支付结果，请稍后再试。");
		if (activity.scrollView.isRefreshing()) {
			activity.scrollView.onRefreshComplete();
		}
	}
}
