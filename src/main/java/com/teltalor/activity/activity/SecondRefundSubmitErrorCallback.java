/*
 * Shows a submission-failed toast on TradeInfoActivity, reached through the second confirm action
 * and its listener, for any refund request error.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SecondRefundSubmitErrorCallback implements Response.ErrorListener {

	final SecondRefundConfirmAction owner;

	SecondRefundSubmitErrorCallback(SecondRefundConfirmAction o) {
		owner = o;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.owner.activity.showToast("申请提交失败");
	}
}
