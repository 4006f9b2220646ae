/*
 * When the cancel-registration request succeeds, shows a success toast and closes
 * EventJoinInformationActivity. The returned registration list is ignored. The activity is reached
 * through the dialog listener that created this callback.
 */
package com.teltalor.activity.activity;

import com.teltalor.model.ActivityRegistration;

import java.util.ArrayList;

class CancelRegistrationSuccessCallback implements com.android.volley.Response.Listener<ArrayList<ActivityRegistration>> {
    final CancelRegistrationDialogListener listener;

    CancelRegistrationSuccessCallback(CancelRegistrationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ArrayList<ActivityRegistration> data) {
        listener.activity.showToast("取消报名成功");
        listener.activity.finish();
    }
}
