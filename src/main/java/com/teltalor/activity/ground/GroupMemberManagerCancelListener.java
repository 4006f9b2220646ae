/*
 * Finishes GroupMemberManagerActivity when a dialog using this listener is cancelled, so a cancel
 * closes the whole screen.
 */
package com.teltalor.activity.ground;

import android.content.DialogInterface;

class GroupMemberManagerCancelListener implements DialogInterface.OnCancelListener {

    final GroupMemberManagerActivity activity;

    GroupMemberManagerCancelListener(GroupMemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
