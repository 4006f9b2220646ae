/*
 * Adds one to GroupDetailsActivity's offset on each successful reply without reading the reply;
 * GroupMembersLoadCallback sets offset to 2.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;

class MemberCountIncrementCallback implements Response.Listener<Object> {

    final GroupDetailsActivity activity;

    MemberCountIncrementCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.offset++;
    }
}
