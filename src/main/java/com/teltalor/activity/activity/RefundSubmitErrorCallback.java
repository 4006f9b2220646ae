/*
 * Shows a submission-failed toast on TradeInfoActivity, reached through the confirm action and its
 * listener, for any refund request error.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RefundSubmitErrorCallback implements Response.ErrorListener {

	final RefundConfirmAction owner;

	RefundSubmitErrorCallback(RefundConfirmAction o) {
		owner = o;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.owner.activity.showToast("申请提交失败");
	}
}
