/*
 * Click handler that opens the activity detail screen for the activity attached to a chat message.
 * It starts that screen from the owning adapter's context and passes the activity id as the
 * "activityId" extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.ChatMessage;

class ActivityClickListener2 implements View.OnClickListener {
    final ActivityMessageAdapter adapter;
    final ChatMessage message;

    ActivityClickListener2(ActivityMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, ActivityDetailActivity.class)
                .putExtra("activityId", message.getActivity().getId()));
    }
}
