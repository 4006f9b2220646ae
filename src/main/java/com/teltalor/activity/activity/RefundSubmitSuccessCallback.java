/*
 * Shows a submitted toast on TradeInfoActivity when the refund request succeeds; the returned
 * payments are not read and nothing is refreshed.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Payment;

import java.util.ArrayList;

class RefundSubmitSuccessCallback implements Response.Listener<ArrayList<Payment>> {

	final RefundConfirmAction owner;

	RefundSubmitSuccessCallback(RefundConfirmAction o) {
		owner = o;
	}

	@Override
	public void onResponse(ArrayList<Payment> result) {
		owner.owner.activity.showToast("申请已提交");
	}
}
