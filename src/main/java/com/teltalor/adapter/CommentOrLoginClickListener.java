/*
 * Click handler that branches on stored login info. With login info, it opens ShowCommentActivity
 * for the item with the event extras and autoComment set to 1. Without it, it shows a toast and
 * opens LoginActivity. This handler does nothing more once the login screen starts.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.activity.square.ShowCommentActivity;

final class CommentOrLoginClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final com.teltalor.model.Feed item;

    CommentOrLoginClickListener(EventAdapter adapter, com.teltalor.model.Feed item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (adapter.settingsDao.hasLoginInfo()) {
            intent = new Intent(adapter.activity, ShowCommentActivity.class);
            // The extras match CommentClickListener2 except for this added autoComment value of 1.
            intent.putExtra("autoComment", 1);
            intent.putExtra("showId", item.getId());
            intent.putExtra("event_short_name", adapter.event.getShortname());
            intent.putExtra("event_image", adapter.event.getCoverImage());
            adapter.activity.startActivity(intent);
        } else {
            // The toast uses Toast directly with the activity as context, then the login screen is
            // started.
            Toast.makeText(adapter.activity, "请先登录再操作", Toast.LENGTH_SHORT).show();
            adapter.activity.startActivity(new Intent(adapter.activity, LoginActivity.class));
        }
    }
}
