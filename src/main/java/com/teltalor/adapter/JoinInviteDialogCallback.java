/*
 * When the too-few-members dialog calls onChoose, opens the group detail screen for the parent
 * RegisterClickListener's group, starting it from that listener's adapter activity.
 */
package com.teltalor.adapter;

import android.content.Intent;

import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.view.dialog.ChooseListener;

class JoinInviteDialogCallback implements ChooseListener {
    final RegisterClickListener parent;


    @Override
    public void onChoose() {
        Intent intent = new Intent(parent.adapter.activity,
                GroupDetailActivity.class);
        intent.putExtra("groupId", parent.event.getId());
        parent.adapter.activity.startActivity(intent);
    }

    JoinInviteDialogCallback(RegisterClickListener parent) {
        this.parent = parent;
    }
}
