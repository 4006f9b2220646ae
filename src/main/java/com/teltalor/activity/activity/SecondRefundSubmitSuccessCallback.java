package com.teltalor.activity.activity;

import com.a.a.x;
import com.teltalor.model.Payment;

import java.util.ArrayList;

/**
 * Shows the submitted toast. The returned Payment list is not read.
 */
class SecondRefundSubmitSuccessCallback implements x<ArrayList<Payment>> {

	final SecondRefundConfirmAction owner;

	SecondRefundSubmitSuccessCallback(SecondRefundConfirmAction o) {
		owner = o;
	}

	@Override
	public void a(ArrayList<Payment> result) {
		owner.owner.activity.showToast("申请已提交");
	}
}
