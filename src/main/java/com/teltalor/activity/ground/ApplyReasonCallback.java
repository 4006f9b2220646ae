/*
 * Forwards the reason typed into an input dialog to GroupDetailsActivity.loadActivities, along
 * with the current groupId and the dao's user id.
 */
package com.teltalor.activity.ground;

import com.teltalor.view.dialog.InputCallback;

class ApplyReasonCallback implements InputCallback {

    final GroupDetailsActivity activity;

    ApplyReasonCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String reason) {
        activity.loadActivities(activity.groupId, activity.dao.getUserId(), reason);
    }
}
