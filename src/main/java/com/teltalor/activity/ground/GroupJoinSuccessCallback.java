/*
 * Switches GroupDetailActivity to the member layout once joining succeeds, updates the count,
 * refreshes members, saves the group through the dao and posts a GroupChangedEvent.
 */
package com.teltalor.activity.ground;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.GroupChangedEvent;

class GroupJoinSuccessCallback implements Response.Listener<Object> {

    final GroupDetailActivity activity;

    GroupJoinSuccessCallback(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.showToast("已成功加入该群！");
        activity.applyButton.setVisibility(View.GONE);
        activity.manageButton.setVisibility(View.VISIBLE);
        activity.inviteButton.setVisibility(View.VISIBLE);
        activity.settingsText.setVisibility(View.VISIBLE);
        // The count shown is the loaded memberNum plus one, e.g. 7 becomes 共8人, while groupInfo
        // itself still holds 7.
        activity.memberNumText.setText(String.format("共%d人", activity.groupInfo.getMemberNum() + 1));
        activity.refreshMembers();
        activity.dao.saveGroup(activity.groupInfo);
        EventBus.getDefault().post(new GroupChangedEvent());
    }
}
