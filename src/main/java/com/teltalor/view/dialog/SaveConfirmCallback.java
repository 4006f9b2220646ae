/*
 * Runs when the save prompt of EventApplyDialog is confirmed. It copies the inputs into a fresh
 * ActivityRegistration stored as the dialog's newEvent, then queues an update request whose
 * outcome goes to SaveSuccessCallback or SaveFailureCallback.
 */
package com.teltalor.view.dialog;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.ActivityRegistration;

class SaveConfirmCallback implements ChooseListener {
    final EventApplyDialog dialog;

    SaveConfirmCallback(EventApplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChoose() {

        dialog.newEvent = new ActivityRegistration();
        dialog.newEvent.setActivityId(dialog.eventId);
        dialog.newEvent.setContact(dialog.contactInput.getText().toString());
        dialog.newEvent.setContactEmail(dialog.emailInput.getText().toString());
        dialog.newEvent.setPhoneNum(dialog.phoneInput.getText().toString());
        // Every update carries status -1, and the team name is added only in edit mode 1.
        dialog.newEvent.setStatus((long) -1);

        if (dialog.editMode == 1) {
            dialog.newEvent.setTeamName(dialog.teamInput.getText().toString());
        }

        DzApplication.addRequest(ApiRequests.updateActivityMember(
                dialog.eventId,
                dialog.newEvent,
                new SaveSuccessCallback(this),
                new SaveFailureCallback(this)));
    }
}
