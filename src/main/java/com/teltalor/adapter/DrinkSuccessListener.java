/*
 * On a successful response, marks the item clapped, redraws the bound row, notifies the adapter
 * and shows a toast through the activity. It mirrors CancelDrinkSuccessListener, but sets the flag
 * to 1 instead of 0.
 */
package com.teltalor.adapter;

import com.teltalor.model.Feed;

import java.util.ArrayList;

final class DrinkSuccessListener implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final EventAdapter adapter;
    final Feed item;
    final FeedItemViewHolder holder;

    DrinkSuccessListener(EventAdapter adapter, Feed item, FeedItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onResponse(ArrayList<Integer> list) {
        // The flag is set before refreshItem, so the redraw is handed the item with clapped at 1.
        item.setClapped(1);
        adapter.refreshItem(item, holder);
        adapter.notifyDataSetChanged();
        adapter.activity.showToast("喝彩成功");
    }
}
