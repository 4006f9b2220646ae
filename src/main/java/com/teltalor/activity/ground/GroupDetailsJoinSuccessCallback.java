/*
 * After a successful join on GroupDetailsActivity, replaces the apply view with the chat, activity
 * and invite views. It then adds the current user to the member list, saves the group and posts a
 * GroupChangedEvent on the default EventBus.
 */
package com.teltalor.activity.ground;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.GroupChangedEvent;
import com.teltalor.model.GroupMember;
import com.teltalor.model.UserProfile;

class GroupDetailsJoinSuccessCallback implements Response.Listener<Object> {

    final GroupDetailsActivity activity;

    GroupDetailsJoinSuccessCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.showToast("已成功加入该群！");
        activity.applyText.setVisibility(View.GONE);

        activity.chatText.setVisibility(View.VISIBLE);
        activity.activityText.setVisibility(View.VISIBLE);
        activity.inviteText.setVisibility(View.VISIBLE);

        // The new member is built locally from the dao's user, so the list updates without a
        // reload from the server; only id, name and avatar are set.
        UserProfile profile = new UserProfile();
        profile.setId(activity.dao.getUser().getId());
        profile.setName(activity.dao.getUser().getName());
        profile.setAvatar(activity.dao.getUser().getAvatar());
        GroupMember member = new GroupMember();
        member.setUser(profile);
        activity.members.add(member);
        activity.groupAdapter.notifyDataSetChanged();
        activity.dao.saveGroup(activity.groupInfo);
        EventBus.getDefault().post(new GroupChangedEvent());
    }
}
