/*
 * Handler that turns the Alipay result string, sent by PayRunnable as message what 1, into
 * outcomes on AliPayActivity. The string is parsed into PayResult and logged. On status "9000" a
 * Wrapper event goes to the default EventBus and WaittingActicity starts with the order number and
 * activity id. Status "8000" and any other status only show a toast.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.teltalor.event.Wrapper;
import com.teltalor.model.PayResult;

// 处理支付结果的Handler
class AliPayHandler extends Handler {

    final AliPayActivity activity;

    AliPayHandler(AliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be the String returned by PayTask.pay; any other type throws
                // ClassCastException.
                PayResult payResult = new PayResult((String) msg.obj);

                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultInfo = payResult.getResultInfo();

                String resultStatus = payResult.getResultStatus();
                Log.e("AliPay_result", resultInfo);
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    de.greenrobot.event.EventBus.getDefault().post(new Wrapper());// 支付成功事件
                    activity.startActivity(new Intent(activity, WaittingActicity.class).putExtra("out_trade", activity.orderNo).putExtra("activityId", activity.activityId));
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT)
                                .show();

                    }
                }
                // Runs after all three branches, so the pay screen closes even on success, right
                // after launching the waiting screen.
                activity.finish();
            }
            break;
            default:
                break;
        }
    }

}
