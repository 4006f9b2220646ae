/*
 * Sends the entered verification text as a group member remark for the local user, showing a toast
 * on success or on failure.
 */
package com.teltalor.adapter;

import static com.teltalor.api.ApiRequests.updateGroupMemberRemark;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.view.dialog.InputCallback;

class VerifyDialogListener implements InputCallback {

    final View view;

    final VerifyDialogClickListener owner;

    VerifyDialogListener(VerifyDialogClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onInput(String inputText) {
        // The group id comes from the Notice tagged on the view captured at click time, and the
        // user id from the adapter's localDao, reached through owner.owner.
        DzApplication.addToRequestQueue(updateGroupMemberRemark(((com.teltalor.model.Notice) view.getTag())
                        .getGroup().getId(), owner.owner.localDao.getUserId(), inputText,
                new ApplySentCallback(this), new ApplyFailedCallback(this)));
    }

}
