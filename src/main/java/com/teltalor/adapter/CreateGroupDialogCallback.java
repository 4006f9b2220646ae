/*
 * Confirm handler for the sport grid's dialog: on confirm it starts GroupsCreateActivity for a
 * result, passing the clicked sport's id as the "sportId" extra.
 */
package com.teltalor.adapter;

import android.content.Intent;

import com.teltalor.activity.ground.GroupsCreateActivity;
import com.teltalor.view.dialog.ConfirmListener;

class CreateGroupDialogCallback implements ConfirmListener {

    final SportItemClickListener clickListener;

    CreateGroupDialogCallback(SportItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent();
        // The cast stores the extra as an int, so the receiving screen must read it with
        // getIntExtra.
        intent.putExtra("sportId", (int) clickListener.sport.getId());
        intent.setClass(clickListener.adapter.activity, GroupsCreateActivity.class);
        // Request code 0 sends the result back to the hosting activity's onActivityResult.
        clickListener.adapter.activity.startActivityForResult(intent, 0);
    }
}
