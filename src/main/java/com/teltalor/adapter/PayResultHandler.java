/*
 * Turns the payment result string posted by AlipayThread into a toast on the adapter's context.
 * Messages with what 1 or 2 are handled alike, any other what value does nothing, and only a
 * success also refreshes the adapter.
 */
package com.teltalor.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltalor.model.PayResult;

class PayResultHandler extends Handler {
	final PendingOrderAdapter adapter;

	PayResultHandler(PendingOrderAdapter adapter) {
		this.adapter = adapter;
	}

	public void handleMessage(Message msg) {
		// This runs before the switch, so msg.obj is cast and parsed for every message, whatever
		// its what value.
		PayResult payResult = new PayResult((String) msg.obj);
		String resultStatus;

		switch (msg.what) {
		case 1:
		case 2:
			try {
				// 判断resultStatus 为“9000”则代表支付成功
				resultStatus = payResult.getResultStatus();
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(adapter.context, "支付成功",
							Toast.LENGTH_SHORT).show();
					// This only redraws the rows; the orders list itself is left unchanged.
					adapter.notifyDataSetChanged();
				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					Toast.makeText(adapter.context, "支付失败",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// A failure while reading the status is printed only, so the user sees no toast.
				e.printStackTrace();
			}
			break;
		}
	}
}
