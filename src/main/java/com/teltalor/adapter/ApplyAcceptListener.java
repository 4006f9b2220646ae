/*
 * Approves a pending join application when the yes button of a group_apply row is clicked, by
 * sending a review request for the notice's group and applicant. It passes itself to both
 * callbacks, so they can reach the notice, sender, notification record and holder kept here.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.Notify;
import com.teltalor.model.Notice;
import com.teltalor.model.UserInfo;

class ApplyAcceptListener implements View.OnClickListener {
    final Notice message;
    final UserInfo sender;
    final Notify notification;
    final GroupViewHolder2 holder;
    final TribeMessageAdapter adapter;

    ApplyAcceptListener(TribeMessageAdapter adapter, Notice message, UserInfo sender, Notify notification, GroupViewHolder2 holder) {
        this.adapter = adapter;
        this.message = message;
        this.sender = sender;
        this.notification = notification;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The applicant is the notice's sender, cast to int; the remaining arguments are the fixed
        // values 1, 0 and an empty string.
        DzApplication.a(ApiRequests.reviewGroupMember(
                        message.getGroup().getId(), (int) sender.getId(),
                        1,
                        0,
                        "",
                        new ApplyAgreedCallback(this),
                        new ApplyAgreedErrorCallback(this)
        ));
    }
}
