/*
 * Opens the sign-up information screen for one group of an event when its check-info view is
 * tapped. The intent carries the adapter's eventId, a "wayIn" value of 6, and the group's cover
 * image, apply status, id, name and role, all read from the captured Group at click time.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventJoinInformationActivity;
import com.teltalor.model.Group;

class JoinEventClickListener implements View.OnClickListener {
    final EventGroupsAdapter adapter;
    final Group event;

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity,
                EventJoinInformationActivity.class)

                .putExtra("event_id", adapter.eventId).putExtra(
                        "wayIn", 6).putExtra("cover_image",
                        event.getCoverImage()).putExtra("event_status",
                        event.getApplyStatus()).putExtra(

                        "groupId", event.getId()).putExtra(
                        "group_name", event.getName()).putExtra(
                        "role", event.getRole()));
    }

    JoinEventClickListener(EventGroupsAdapter adapter, Group event) {
        this.adapter = adapter;
        this.event = event;
    }
}
