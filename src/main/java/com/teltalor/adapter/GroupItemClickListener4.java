/*
 * Click handler for a group row: a group with level 1 and owner id 0 gets a guide dialog instead
 * of navigation, and any other group starts ActivityCreateActivity for a result.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityCreateActivity;
import com.teltalor.dao.user.Group;
import com.teltalor.view.dialog.GuideDialog;

class GroupItemClickListener4 implements View.OnClickListener {

    final GroupListAdapter2 adapter;
    final Group group;

    GroupItemClickListener4(GroupListAdapter2 adapter, Group group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
    	if(group.getLevel() == 1 && group.getOwnerId() == 0){
    		new GuideDialog(adapter.activity, "此团队只限管理员才可以发布团队活动。", new GroupCreateCallback(this)).show();
    	} else{
    		Intent intent = new Intent(adapter.activity, ActivityCreateActivity.class);
    		// The value of getMemberCount is sent as "sportId"; GroupListAdapter2 matches that
    		// same value against sport ids to show the sport type.
    		intent.putExtra("sportId", group.getMemberCount());
    		intent.putExtra("groupId", (int)group.getId());
    		adapter.activity.startActivityForResult(intent, 0);
    	}
    }
}
