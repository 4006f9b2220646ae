/*
 * Receives the server-made signature for an Alipay order, URL-encodes it as UTF-8, appends it and
 * the activity's sign type to the order string, and runs PayRunnable on a new thread. The payment
 * result returns through AliPayHandler.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Signature;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

// 获得签名
class SignatureLoadCallback implements Response.Listener<ArrayList<Signature>> {

    final AliPayActivity activity;

    final String orderInfo;

    SignatureLoadCallback(AliPayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onResponse(ArrayList<Signature> response) {
        String sign = response.get(0).getSign();
        // 对签名进行编码
        try {
            // Java requires every platform to support UTF-8, so the catch below is not reached; if
            // it were, the unencoded sign would be used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 完整的符合支付宝参数规范的订单信息
        String payInfo = orderInfo + "&sign=" + "\"" + sign + "\"&"
                + activity.getSignType();
        Runnable payRunnable = new PayRunnable(this, payInfo);

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
