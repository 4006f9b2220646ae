/*
 * Takes a Group reply, stores its id on GroupDetailsActivity and then loads that group; the reply
 * must be a Group, or the cast throws.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Group;

class GroupDetailsInfoCallback implements Response.Listener<Object> {

    final GroupDetailsActivity activity;

    GroupDetailsInfoCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.groupId = ((Group) response).getId();
        activity.loadGroupById();
    }
}
