package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

/**
 * Shows one failure toast for every error, whatever the status.
 */
class SecondRefundSubmitErrorCallback implements w {

	final SecondRefundConfirmAction owner;

	SecondRefundSubmitErrorCallback(SecondRefundConfirmAction o) {
		owner = o;
	}

	@Override
	public void a(ac error) {
		owner.owner.activity.showToast("申请提交失败");
	}
}
