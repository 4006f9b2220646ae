/*
 * Runs the blocking Alipay pay call away from the caller's thread using the order's pay string. It
 * then posts the raw result string as message 1 to the adapter's payment handler. The adapter's
 * context must be an Activity for the PayTask cast.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayThread extends Thread {
	final OrderInfoCallback callback;
	final String payInfo;

	PayThread(OrderInfoCallback c, String o) {
		callback = c;
		payInfo = o;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask((Activity) callback.clickListener.adapter.context);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		callback.clickListener.adapter.paymentHandler.sendMessage(msg);
	}
}
