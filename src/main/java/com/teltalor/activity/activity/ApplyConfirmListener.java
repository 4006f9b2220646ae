/*
 * Confirm action of EventApplyActivity's apply dialog. It builds an ActivityRegistration from the
 * form fields and the stored user id, then submits it through ApiRequests.saveActivityMember. The
 * success and error callbacks receive this listener rather than the activity, and reach the
 * activity through its field.
 */
package com.teltalor.activity.activity;

import com.teltalor.api.ApiRequests;
import com.teltalor.model.ActivityRegistration;
import com.teltalor.view.dialog.ChooseListener;

class ApplyConfirmListener implements ChooseListener {

    final EventApplyActivity activity;

    ApplyConfirmListener(EventApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose() {
        ActivityRegistration registration = new ActivityRegistration();
        // 设置活动ID
        registration.setActivityId(activity.activityId);
        // 填写联系人信息
        registration.setContact(activity.contactInput.getText().toString());
        registration.setContactEmail(activity.emailInput.getText().toString());
        registration.setPhoneNum(activity.phoneInput.getText().toString());
        // Status is always sent as -1; a team name is added only when applyType is 1, so other
        // types leave it unset.
        registration.setStatus(-1L);
        // 如果团报
        if (activity.applyType == 1)
            registration.setTeamName(activity.teamInput.getText().toString());
        registration.setUserId(activity.dao.getUserId());
        activity.executeRequest(ApiRequests.saveActivityMember(activity.activityId, registration, new ApplySuccessCallback(this), new ApplyErrorCallback(this)));
    }
}
