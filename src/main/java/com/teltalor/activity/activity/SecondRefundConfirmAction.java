/*
 * Runs when the second refund confirm dialog is accepted: it sends updateTradeQuantity for
 * TradeInfoActivity's tradeId with the chosen count, and the second-refund toast callbacks report
 * the result.
 */
package com.teltalor.activity.activity;

import com.teltalor.api.ApiRequests;
import com.teltalor.view.dialog.ConfirmAction;

class SecondRefundConfirmAction implements ConfirmAction {

	final SecondRefundConfirmListener owner;
	final int position;

	SecondRefundConfirmAction(SecondRefundConfirmListener o, int num) {
		owner = o;
		position = num;
	}

	@Override
	public void onConfirm() {
		owner.activity
				.executeRequest(ApiRequests.updateTradeQuantity(owner.activity.tradeId, position,
						new SecondRefundSubmitSuccessCallback(this),
						new SecondRefundSubmitErrorCallback(this)));
	}
}
