/*
 * Sends the entered verification text as a group member remark for the local user, and reports the
 * outcome with a toast.
 */
package com.teltalor.adapter;

import static com.teltalor.api.ApiRequests.updateGroupMemberRemark;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.view.dialog.InputCallback;

class VerifyRequestListener implements InputCallback {

    final View view;

    final VerifyRequestClickListener owner;

    VerifyRequestListener(VerifyRequestClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onInput(String inputText) {
        // The group id is read from the captured view's Notice tag when the input arrives, not
        // when the dialog opened; the user id comes from the adapter's localDao.
        DzApplication.addToRequestQueue(updateGroupMemberRemark(((com.teltalor.model.Notice) view.getTag()).getGroup().getId(),
                owner.owner.localDao.getUserId(), inputText, new RequestSentCallback(this),
                new RequestFailedCallback(this)));
    }

}
