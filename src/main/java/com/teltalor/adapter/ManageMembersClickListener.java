/*
 * Opens GroupMemberManagerActivity for the adapter's group when the manage-members link is tapped.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.GroupMemberManagerActivity;

class ManageMembersClickListener implements android.view.View.OnClickListener {
    final GroupDetailsAdapter owner;

    ManageMembersClickListener(GroupDetailsAdapter groupDetailsAdapter1) {
        owner = groupDetailsAdapter1;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activityDetails, GroupMemberManagerActivity.class);
        // The group id and the viewer's role are read from groupInfo at tap time and sent as the
        // extras groupId and roleId.
        intent.putExtra("groupId", owner.groupInfo.getId());
        intent.putExtra("roleId", owner.groupInfo.getRole());
        owner.activityDetails.startActivity(intent);
    }
}
