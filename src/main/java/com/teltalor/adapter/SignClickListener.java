/*
 * Row click handler for sign-up notifications. It opens the activity detail screen for the
 * message's activity, passing its id as "activityId" from the owning adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.ChatMessage;

class SignClickListener implements View.OnClickListener {
    final ActivityMessageAdapter adapter;
    final ChatMessage message;

    SignClickListener(ActivityMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, ActivityDetailActivity.class)
                .putExtra("activityId", message.getActivity().getId()));
    }
}
