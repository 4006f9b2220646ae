/*
 * Runnable for a background thread that calls the Alipay SDK's PayTask.pay with the signed order
 * string and sends the raw result to AliPayActivity's handler as message what 1.
 */
package com.teltalor.activity.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

// 调用支付宝进行支付
class PayRunnable implements Runnable {

    final SignatureLoadCallback parent;

    final String payInfo;

    PayRunnable(SignatureLoadCallback parent, String payInfo) {
        this.parent = parent;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask aliPay = new PayTask(parent.activity);
        // 调用支付接口，获取支付结果
        String result = aliPay.pay(payInfo);

        Message msg = new Message();
        // AliPayHandler acts only on what 1.
        msg.what = 1;
        msg.obj = result;
        parent.activity.handler.sendMessage(msg);
    }

}
