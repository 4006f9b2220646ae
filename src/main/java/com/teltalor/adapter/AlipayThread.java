/*
 * Runs PayTask.pay on its own thread, because the call waits for a result string. It then posts
 * that string as message what=1 to the adapter's handler, where PayResultHandler reads it.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayThread extends Thread {

	final PayOrderCallback callback;
	final String orderInfo;

	AlipayThread(PayOrderCallback callback, String orderInfo) {
		this.callback = callback;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// The adapter's context must be an Activity, or this cast throws on the worker thread.
		PayTask alipay = new PayTask(
				(Activity) callback.clickListener.adapter.context);
		String result = alipay.pay(orderInfo);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		callback.clickListener.adapter.handler.sendMessage(msg);
	}
}
