/*
 * Records that sign-up rules exist in three places at once: the signing flag in the params sent
 * with the activity, the label text and the screen's rulesType.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.OkListener;

/**
 * The ok side of the sign-up rule dialog, mirroring RulesConfirmListener of the update screen.
 * SignUpResetCallback sets the opposite pair.
 */
class CreateActivitySignupListener implements OkListener {

    final ActivityCreateActivity activity;

    CreateActivitySignupListener(ActivityCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.activityParams.setSigningFlag("0001");
        activity.rulesText.setText("报名要求(有)");
        activity.rulesType = 1;
    }
}
