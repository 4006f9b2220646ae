/*
 * Routes a tap on a feed item shown in chat to a detail screen chosen by the item's type, passing
 * the item id along.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.ActivityPersonalActivity;
import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.activity.square.TopicsDetailsActivity;
import com.teltalor.model.Activity2;

class FeedItemClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final Activity2 item;

    FeedItemClickListener(ChatAdapter adapter, Activity2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Types 0 and 1 open the activity and event detail screens, 2 opens topic details, and 3
        // and 4 both open the personal activity screen. Any other type does nothing.
        switch (item.getType()) {
            case 0:
                adapter.context.startActivity(new Intent(adapter.context, ActivityDetailActivity.class).putExtra("activityId", item.getId()));
                break;
            case 1:
                adapter.context.startActivity(new Intent(adapter.context, EventDetailActivity.class).putExtra("activityId", item.getId()));
                break;
            case 2:
                // Topic details take the id under the "id" key, while every other screen here
                // expects "activityId".
                adapter.context.startActivity(new Intent(adapter.context, TopicsDetailsActivity.class).putExtra("id", item.getId()));
                break;
            case 3:
                adapter.context.startActivity(new Intent(adapter.context, ActivityPersonalActivity.class).putExtra("activityId", item.getId()));
                break;
            case 4:
                adapter.context.startActivity(new Intent(adapter.context, ActivityPersonalActivity.class).putExtra("activityId", item.getId()));
                break;
        }
    }
}
