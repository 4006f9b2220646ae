/*
 * Opens the group detail screen for the signed-up group bound to a row and passes its id under
 * "groupId"; the adapter supplies the activity that starts the screen.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.model.Group;

class GroupDetailClickListener2 implements View.OnClickListener {
    final EventGroupsAdapter adapter;
    final Group event;

    @Override
    public void onClick(View v) {

        adapter.activity
                .startActivity(new Intent(adapter.activity,
                        GroupDetailActivity.class)
                        .putExtra("groupId", event.getId()));

    }

    GroupDetailClickListener2(EventGroupsAdapter adapter, Group event) {
        this.adapter = adapter;
        this.event = event;
    }
}
