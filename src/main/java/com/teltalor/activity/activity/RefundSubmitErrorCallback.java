package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

/**
 * Reports any refund submission failure with one toast, whatever the error.
 */
class RefundSubmitErrorCallback implements w {

	final RefundConfirmAction owner;

	RefundSubmitErrorCallback(RefundConfirmAction o) {
		owner = o;
	}

	@Override
	public void a(ac error) {
		owner.owner.activity.showToast("申请提交失败");
	}
}
