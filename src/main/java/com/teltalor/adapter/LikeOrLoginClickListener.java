/*
 * Click handler gated on stored login info. With login info, it asks the adapter to toggle the
 * like for this item and its row holder. Without it, it shows a toast and opens LoginActivity.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.model.Feed;

final class LikeOrLoginClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final Feed item;
    final FeedItemViewHolder holder;

    LikeOrLoginClickListener(EventAdapter adapter, Feed item, FeedItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.settingsDao.hasLoginInfo()) {
            adapter.toggleLike(item, holder);
        } else {
            // Unlike CommentOrLoginClickListener, the toast goes through the activity's showToast
            // helper.
            adapter.activity.showToast("请先登录再操作");
            adapter.activity.startActivity(new Intent(adapter.activity, LoginActivity.class));
        }
    }
}
