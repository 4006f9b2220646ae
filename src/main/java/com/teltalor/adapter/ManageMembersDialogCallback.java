/*
 * When the not-an-admin dialog calls onChoose, opens the member manager screen for the parent
 * listener's group, passing its id as "groupId" and its member count as "sum".
 */
package com.teltalor.adapter;

import android.content.Intent;

import com.teltalor.activity.ground.GroupMemberManagerActivity;
import com.teltalor.view.dialog.ChooseListener;

class ManageMembersDialogCallback implements ChooseListener {
    final RegisterClickListener parent;

    @Override
    public void onChoose() {
        Intent intent = new Intent(parent.adapter.activity,
                GroupMemberManagerActivity.class);
        intent.putExtra("groupId", parent.event.getId()).putExtra(
                "sum", parent.event.getMemberNum());
        parent.adapter.activity.startActivity(intent);

    }

    ManageMembersDialogCallback(RegisterClickListener parent) {
        this.parent = parent;
    }
}
