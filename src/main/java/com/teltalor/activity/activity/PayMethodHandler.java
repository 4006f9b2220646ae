/*
 * Starts payment for the chosen quantity. Method 1 opens AliPayActivity and any other value opens
 * WXPayActivity, both with the same extras.
 */
package com.teltalor.activity.activity;

import android.content.Intent;

import com.teltalor.view.dialog.PayListener;

class PayMethodHandler implements PayListener {
    final ActivityDetailActivity activity;
    final String phone;

    PayMethodHandler(ActivityDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onPay(int method) {
        // price and counter are set by PriceChangeHandler, so they hold the last quantity chosen;
        // phone is the value this handler was built with.
        if (method == 1) {
            //alipay
            activity.startActivity(new Intent(activity, AliPayActivity.class)
                    .putExtra("cost", activity.price)
                    .putExtra("user_id", activity.dao.getUserId())
                    .putExtra("total_num", activity.counter)
                    .putExtra("activity_id", activity.activity.getId())
                    .putExtra("mobile", phone)
            );
        } else {
            //wxpay
            activity.startActivity(new Intent(activity, WXPayActivity.class)
                    .putExtra("cost", activity.price)
                    .putExtra("user_id", activity.dao.getUserId())
                    .putExtra("total_num", activity.counter)
                    .putExtra("activity_id", activity.activity.getId())
                    .putExtra("mobile", phone)
            );
        }
    }

    /**
     * Going back reopens the pay dialog, which receives the same phone again.
     */
    @Override
    public void onBack() {
        activity.showPayDialog(phone);
    }
}
