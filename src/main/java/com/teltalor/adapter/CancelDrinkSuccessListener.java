/*
 * On a successful Volley response, clears the item's clapped flag, redraws the bound row through
 * the adapter, notifies the adapter that its data changed and shows a short toast. The returned
 * list is never read.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.teltalor.model.Feed;

import java.util.ArrayList;

final class CancelDrinkSuccessListener implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final EventAdapter adapter;
    final Feed item;
    final FeedItemViewHolder holder;

    CancelDrinkSuccessListener(EventAdapter adapter, Feed item, FeedItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onResponse(ArrayList<Integer> list) {
        // The flag is set first, so refreshItem receives the item with clapped already at 0.
        item.setClapped(0);
        adapter.refreshItem(item, holder);
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.activity, "取消喝彩成功", Toast.LENGTH_SHORT).show();
    }
}
