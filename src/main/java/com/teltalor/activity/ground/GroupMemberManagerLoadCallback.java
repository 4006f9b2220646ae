/*
 * Replaces GroupMemberManagerActivity's member data with a loaded list and splits it into managers
 * and ordinary members. It then updates both count labels, both adapters and both list heights.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.GroupMember;
import com.teltalor.util.StringUtils;

import java.util.ArrayList;

class GroupMemberManagerLoadCallback implements Response.Listener<ArrayList<GroupMember>> {

    final GroupMemberManagerActivity activity;

    GroupMemberManagerLoadCallback(GroupMemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<GroupMember> response) {
        activity.allMembers.clear();
        activity.allMembers.addAll(response);

        activity.managers.clear();
        activity.members.clear();

        // Roles 1 and 2 go to managers and any other role goes to members, e.g. roles 2, 0, 1, 3
        // give two managers and two members.
        for (GroupMember member : activity.allMembers) {
            if (member.getRole() == 2 || member.getRole() == 1) activity.managers.add(member);
            else activity.members.add(member);
        }

        activity.managerNumText.setText("管理员 (" + activity.managers.size() + ")");
        activity.memberNumText.setText("群成员 (" + activity.members.size() + ")");
        activity.managerAdapter.notifyDataSetChanged();
        activity.memberAdapter.notifyDataSetChanged();
        // Heights are recalculated after notifying the adapters, which by then hold the new lists.
        StringUtils.setListViewHeight(activity.managerListView);
        StringUtils.setListViewHeight(activity.memberListView);

        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
    }
}
