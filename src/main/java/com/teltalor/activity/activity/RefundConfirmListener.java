/*
 * Takes the refund count the user chose and asks for confirmation in a ConfirmDialog3; only
 * accepting it runs RefundConfirmAction with that count.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.ConfirmDialog3;
import com.teltalor.view.dialog.RefundCountListener;

class RefundConfirmListener implements RefundCountListener {

	final TradeInfoActivity activity;

	RefundConfirmListener(TradeInfoActivity act) {
		activity = act;
	}

	@Override
	public void onRefundCountConfirmed(int selectedNum) {
		new ConfirmDialog3(activity, "申请一旦成功，示例券将不能恢复。", new RefundConfirmAction(this,
				selectedNum)).show();
	}
}
