package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

/**
 * Shows a retry toast and ends a running pull refresh.
 */
class TradeInfoPayErrorCallback implements w {

	final TradeInfoActivity activity;

	TradeInfoPayErrorCallback(TradeInfoActivity act) {
		activity = act;
	}

	@Override
	public void a(ac error) {
		activity.showToast("暂未获取到支付结果，请稍后再试。");
		if (activity.scrollView.isRefreshing()) {
			activity.scrollView.onRefreshComplete();
		}
	}
}
