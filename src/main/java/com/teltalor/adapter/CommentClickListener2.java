/*
 * Opens ShowCommentActivity for the bound feed item. It passes the adapter's event short name and
 * cover image, plus the item id, as extras. No login check is made here.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;

final class CommentClickListener2 implements View.OnClickListener {
    final EventAdapter adapter;
    final com.teltalor.model.Feed item;

    CommentClickListener2(EventAdapter adapter, com.teltalor.model.Feed item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's activity is the context for both the Intent and startActivity.
        Intent intent = new Intent(adapter.activity, ShowCommentActivity.class);
        intent.putExtra("event_short_name", adapter.event.getShortname());
        intent.putExtra("event_image", adapter.event.getCoverImage());
        intent.putExtra("showId", item.getId());
        adapter.activity.startActivity(intent);
    }
}
