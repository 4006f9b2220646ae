/*
 * Writes the three counts of the order-stats response into OrderTabFragment's three tab labels,
 * each as fixed text with the count in parentheses.
 */
package com.teltalor.fragment2;

import com.android.volley.Response;
import com.teltalor.model.OrderSummary;

class OrderCountsSuccess implements Response.Listener<Object> {
    final OrderTabFragment owner;

    OrderCountsSuccess(OrderTabFragment ordertabfragment) {
        owner = ordertabfragment;
    }

    @Override
    public void onResponse(Object obj) {
        OrderSummary orderlWrapper = (OrderSummary) obj;
        // First, second and third counts go to the buttons for pages 0, 1 and 2; a first count of
        // 4 makes the first label end in (4).
        owner.waitingButton.setText(String.format("\u5F85\u652F\u4ED8(%s)", new Object[]
                {
                        Integer.valueOf(orderlWrapper.getOrderNum().getFirstCount())
                }));
        owner.alreadyButton.setText(String.format("\u5F85\u4F7F\u7528(%s)", new Object[]
                {
                        Integer.valueOf(orderlWrapper.getOrderNum().getSecondCount())
                }));
        owner.usedButton.setText(String.format("\u5DF2\u4F7F\u7528(%s)", new Object[]
                {
                        Integer.valueOf(orderlWrapper.getOrderNum().getThirdCount())
                }));

    }
}
