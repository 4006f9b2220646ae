/*
 * Turns payment result messages into toasts. Message codes 1 and 2 are handled the same way. A
 * result status of "9000" counts as success and refreshes the order list, and any other status
 * counts as failure. Exceptions while reading the status are only printed.
 */
package com.teltalor.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.teltalor.model.PayResult;

class PayResultHandler2 extends Handler {
	final OrderListAdapter adapter;

	PayResultHandler2(OrderListAdapter a) {
		adapter = a;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message object is parsed before the code is checked, so every message must carry a
		// result string.
		PayResult payResult = new PayResult((String) msg.obj);
		switch (msg.what) {
		case 2:
		case 1:
			try {
				String resultStatus = payResult.getResultStatus();
				if ("9000".equals(resultStatus)) {
					Toast.makeText(adapter.context, "支付成功", Toast.LENGTH_SHORT)
							.show();
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(adapter.context, "支付失败", Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
