/*
 * Fills a row's summary text from a Volley response. The size of the list is taken as the clap
 * count, and the item's comment number is appended to it. The text view is hidden only when both
 * counts are zero.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Clap;

import java.util.ArrayList;

final class DrinkCountResponseListener implements com.android.volley.Response.Listener<ArrayList<Clap>> {
    final EventAdapter adapter;
    final com.teltalor.model.Feed item;
    final FeedItemViewHolder holder;

    DrinkCountResponseListener(EventAdapter adapter, com.teltalor.model.Feed item, FeedItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onResponse(ArrayList<Clap> list) {
        if ((list.size() == 0) && (item.getCommentNum() == 0)) {
            holder.drinkText.setVisibility(View.GONE);
        } else {
            holder.drinkText.setVisibility(View.VISIBLE);
            // Example: 3 entries and 2 comments give 3, the clap label, a comma, then 2 and the
            // comment label.
            holder.drinkText.setText(list.size() + "人喝彩，" + item.getCommentNum() + "条评论");
        }
    }
}
