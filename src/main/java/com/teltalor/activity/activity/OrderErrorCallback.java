package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

class OrderErrorCallback implements w {

    final AliPayActivity activity;

    OrderErrorCallback(AliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // Any order error closes the payment screen without a message.
        activity.finish();
    }
}
