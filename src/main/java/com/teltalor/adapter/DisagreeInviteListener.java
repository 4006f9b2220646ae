/*
 * Refuses a team invitation when the no button is clicked, by sending a review request for the
 * invited group. It passes itself to both callbacks, and the success callback uses the stored
 * notification record and holder to save and show the refusal.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.Notify;
import com.teltalor.model.Notice;
import com.teltalor.model.UserInfo;

class DisagreeInviteListener implements View.OnClickListener {
    final Notice message;
    final UserInfo sender;
    final Notify notification;
    final GroupViewHolder2 holder;
    final TribeMessageAdapter adapter;

    DisagreeInviteListener(TribeMessageAdapter adapter, Notice message, UserInfo sender, Notify notification, GroupViewHolder2 holder) {
        this.adapter = adapter;
        this.message = message;
        this.sender = sender;
        this.notification = notification;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Unlike ApplyAcceptListener, the second argument here is the current user's id, the
        // sender's id moves to the fourth position, and the third is 0.
        DzApplication.a(ApiRequests.reviewGroupMember(
                        message.getGroup().getId(),
                        adapter.localDao.getUserId(),
                        0,
                        (int) sender.getId(),
                        "",
                        new DisagreeInviteSuccessCallback(this),
                        new DisagreeInviteErrorCallback(this)
        ));
    }
}
