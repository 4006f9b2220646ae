/*
 * Sorts the loaded groups by getInEvent into myGroups and allGroups, then adds both lists to
 * groupMembers. It then binds an EventGroupsAdapter, expands every group and dismisses the loading
 * dialog.
 */
package com.teltalor.activity.activity;

import com.teltalor.adapter.EventGroupsAdapter;
import com.teltalor.model.Group;

import java.util.ArrayList;

class GroupsLoadCallback implements com.android.volley.Response.Listener<Object> {
    final EventGroupsActivity activity;

    GroupsLoadCallback(EventGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is untyped, so the response is cast to the group list here.
        for (Group group : (ArrayList<Group>) response) {
            // inEvent 0 goes to allGroups, and any other value goes to myGroups.
            if (group.getInEvent() == 0) {
                activity.allGroups.add(group);
            } else {
                activity.myGroups.add(group);
            }
        }
        // The order sets the list positions: myGroups becomes group 0 and allGroups group 1. These
        // lists are appended to, not replaced, so a second response would add two more entries to
        // groupMembers.
        activity.groupMembers.add(activity.myGroups);
        activity.groupMembers.add(activity.allGroups);

        EventGroupsAdapter adapter = new EventGroupsAdapter(activity, activity.groupMembers,
                activity.eventId, activity.eventStatus, activity.numLimit);
        activity.groupList.setAdapter(adapter);
        for (int i = 0; i < activity.groupMembers.size(); i++) {
            activity.groupList.expandGroup(i);
        }
        activity.loadingDialog.dismiss();
    }
}
