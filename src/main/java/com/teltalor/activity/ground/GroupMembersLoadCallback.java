/*
 * Builds GroupDetailsActivity's screen from a loaded group. The first Group becomes groupInfo, the
 * header is built and attached, and member-only views are shown or hidden. The members and
 * activities lists are then refilled and given a new GroupDetailsAdapter, and the loading dialog
 * closes last.
 */
package com.teltalor.activity.ground;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.adapter.GroupDetailsAdapter;
import com.teltalor.model.Group;

import java.util.ArrayList;

class GroupMembersLoadCallback implements Response.Listener<ArrayList<Group>> {

    final GroupDetailsActivity activity;

    GroupMembersLoadCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Group> response) {
        // An empty response list throws here, before any view changes.
        activity.groupInfo = response.get(0);

        activity.buildHeader();

        // offset is reset to 2 on each load, and MemberCountIncrementCallback adds one to it on
        // each success.
        activity.offset = 2;

        if (activity.groupInfo.getIsMember() == 1) {
            activity.applyText.setVisibility(View.GONE);

            activity.chatText.setVisibility(View.VISIBLE);
            activity.activityText.setVisibility(View.VISIBLE);
            activity.inviteText.setVisibility(View.VISIBLE);
            activity.settingsText.setVisibility(View.VISIBLE);

            // pendingCount is 1 for members and 0 for others, and is passed to the new adapter
            // below.
            activity.pendingCount = 1;
        } else {
            activity.applyText.setVisibility(View.VISIBLE);

            activity.chatText.setVisibility(View.GONE);
            activity.activityText.setVisibility(View.GONE);
            activity.inviteText.setVisibility(View.GONE);
            activity.settingsText.setVisibility(View.GONE);

            activity.pendingCount = 0;
        }

        activity.listView.addHeader(activity.headerView);

        activity.members.clear();
        activity.members.addAll(activity.groupInfo.getMembers());

        activity.activities.clear();
        activity.activities.addAll(activity.groupInfo.getActivities());

        activity.groupAdapter = new GroupDetailsAdapter(activity, activity.groupInfo, activity.activities,
                activity.listView, activity.members, activity.pendingCount);
        activity.listView.setAdapter(activity.groupAdapter);

        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
    }
}
