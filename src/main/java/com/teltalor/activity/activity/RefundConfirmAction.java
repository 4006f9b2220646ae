/*
 * Runs when the refund confirm dialog is accepted: it sends updateTradeQuantity for
 * TradeInfoActivity's tradeId with the chosen count, and a toast reports success or failure.
 */
package com.teltalor.activity.activity;

import com.teltalor.api.ApiRequests;
import com.teltalor.view.dialog.ConfirmAction;

class RefundConfirmAction implements ConfirmAction {

	final RefundConfirmListener owner;
	final int position;

	RefundConfirmAction(RefundConfirmListener o, int num) {
		owner = o;
		position = num;
	}

	@Override
	public void onConfirm() {
		owner.activity.executeRequest(ApiRequests.updateTradeQuantity(owner.activity.tradeId,
				position, new RefundSubmitSuccessCallback(this), new RefundSubmitErrorCallback(this)));
	}
}
