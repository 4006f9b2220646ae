/*
 * Appends a further keyword search page to GroupSearchShowActivity's group list and advances
 * keyWordPage, mirroring GroupSearchShowOffsetLoadedCallback for keyword paging.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Group;

import java.util.ArrayList;

class GroupSearchShowPageLoadedCallback implements Response.Listener<ArrayList<Group>> {

    final GroupSearchShowActivity activity;

    GroupSearchShowPageLoadedCallback(GroupSearchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Group> response) {
        // keyWordPage goes up on every reply, null and empty included.
        activity.keyWordPage++;

        if (response != null) {
            if (response.size() > 0) {
                if (response.size() < activity.pageSize) activity.groupList.disablePullLoad();
                activity.groups.addAll(response);
                activity.groupList.stopLoadMore();
                activity.adapter.notifyDataSetChanged();
            } else {
                // An empty page ends paging, and stopLoadMore runs on each path so load-more
                // always finishes.
                activity.groupList.disablePullLoad();
                activity.groupList.stopLoadMore();
            }
        } else activity.groupList.stopLoadMore();
    }
}
