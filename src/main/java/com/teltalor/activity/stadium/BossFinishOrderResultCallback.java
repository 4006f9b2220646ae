/*
 * Handles a price-list response by replacing the activity's list with the returned prices, summing
 * them, and showing and storing the total as the order's pay amount.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;
import com.teltalor.model.Price;

import java.util.ArrayList;

class BossFinishOrderResultCallback implements Response.Listener<Object> {
    final BossFinishOrderActivity activity;

    BossFinishOrderResultCallback(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        ArrayList<Price> prices = (ArrayList<Price>) o;
        activity.orderList.clear();
        activity.orderList.addAll(prices);
        // Reset before summing so a repeated response does not add to the old total; prices 20.0
        // and 30.5 give 50.5, shown as ￥50.5.
        activity.priceValue = (0.0);
        for (Price price : activity.orderList) {
            activity.priceValue = activity.priceValue + price.getPrice();
        }
        activity.costText.setText("￥" + activity.priceValue);
        activity.order.setPayAmount(activity.priceValue);
    }
}
