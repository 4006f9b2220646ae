package com.teltalor.view.dialog;

import android.content.Intent;

import com.teltalor.activity.activity.TradeInfoActivity;
import com.teltalor.event.Wrapper;
import com.teltalor.model.Payment;

import java.util.ArrayList;

class TradeOrderCallback implements com.android.volley.Response.Listener<ArrayList<Payment>> {

	final CostDialog dialog;
	TradeOrderCallback(CostDialog dialog){
		this.dialog = dialog;
	}
	
	/**
	 * Hands a new Wrapper to de.greenrobot.event.EventBus first, then opens TradeInfoActivity with the first
	 * payment's out trade number and flag 1. response must not be empty.
	 */
	@Override
	public void onResponse(ArrayList<Payment> response) {
		de.greenrobot.event.EventBus.getDefault().post(new Wrapper());
		dialog.context.startActivity(new Intent(dialog.context, TradeInfoActivity.class).
				putExtra("out_trade", response.get(0).getOutTradeNo()).putExtra("flag", 1));
		// Re-enabled before dismiss, so the same dialog shown again accepts taps.
		dialog.nextButton.setClickable(true);
		dialog.dismiss();
	}

}
