/*
 * Stores a found Group on GroupSearchActivity and opens GroupDetailActivity with its id under the
 * groupId extra; a non-Group reply throws at the cast.
 */
package com.teltalor.activity.ground;

import android.content.Intent;

import com.android.volley.Response;
import com.teltalor.model.Group;

class GroupSearchResultCallback implements Response.Listener<Object> {

    final GroupSearchActivity activity;

    GroupSearchResultCallback(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.group = (Group) response;
        activity.startActivity(new Intent(activity, GroupDetailActivity.class)
                .putExtra("groupId", activity.group.getId()));
    }
}
