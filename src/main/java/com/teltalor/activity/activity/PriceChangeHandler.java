/*
 * Stores the chosen quantity and its total; for example, value 3 with cost 50 gives price 150.
 * PayMethodHandler passes both on.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.IntValueListener;

class PriceChangeHandler implements IntValueListener {
    final ActivityDetailActivity activity;

    PriceChangeHandler(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int value) {
        activity.counter = value;
        activity.price = value * activity.activity.getCost();
    }
}
