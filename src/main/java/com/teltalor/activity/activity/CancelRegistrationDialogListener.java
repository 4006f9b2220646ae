/*
 * Confirm handler for the cancel-registration dialog. It sends saveActivityMember for the current
 * activity id with a null registration. The reply goes to a success callback and an error
 * callback, and both reach the screen through this listener.
 */
package com.teltalor.activity.activity;

import com.teltalor.api.ApiRequests;
import com.teltalor.model.ActivityRegistration;
import com.teltalor.view.dialog.ChooseListener;

class CancelRegistrationDialogListener implements ChooseListener {
    final EventJoinInformationActivity activity;

    CancelRegistrationDialogListener(EventJoinInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose() {
        activity.executeRequest(ApiRequests.saveActivityMember(activity.activityId, (ActivityRegistration) null,
                new CancelRegistrationSuccessCallback(this), new CancelRegistrationErrorCallback(this)));
    }
}
