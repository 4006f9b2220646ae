/*
 * Fills the three order tab titles with counts from the summary: the first count for awaiting
 * payment, the second for awaiting use, the third for used.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;
import com.teltalor.model.OrderSummary;

class MyOrderCountCallback implements Response.Listener<Object> {
    final MyOrderActivity activity;

    MyOrderCountCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        OrderSummary summary = (OrderSummary) o;
        // A first count of 2 makes this tab read 待支付(2).
        activity.waitingTab.setText(String.format("待支付(%s)", summary.getOrderNum().getFirstCount()));
        activity.alreadyTab.setText(String.format("待使用(%s)", summary.getOrderNum().getSecondCount()));
        activity.usedTab.setText(String.format("已使用(%s)", summary.getOrderNum().getThirdCount()));
    }
}
