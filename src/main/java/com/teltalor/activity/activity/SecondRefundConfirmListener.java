/*
 * Takes the refund count chosen in the second refund flow and asks for confirmation in a
 * ConfirmDialog3; accepting it runs SecondRefundConfirmAction with that count.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.ConfirmDialog3;
import com.teltalor.view.dialog.RefundCountListener;

class SecondRefundConfirmListener implements RefundCountListener {

	final TradeInfoActivity activity;

	SecondRefundConfirmListener(TradeInfoActivity act) {
		activity = act;
	}

	@Override
	public void onRefundCountConfirmed(int selectedNum) {
		new ConfirmDialog3(activity, "申请一旦成功，示例券将不能恢复。",
				new SecondRefundConfirmAction(this, selectedNum)).show();
	}
}
