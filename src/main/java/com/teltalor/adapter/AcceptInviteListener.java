/*
 * Sends the join request when the user accepts a team invitation, and leaves the outcome to the
 * two callbacks it creates. Those callbacks reach the adapter, holder and notice through this
 * object.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Notice;

class AcceptInviteListener implements View.OnClickListener {
    final GroupViewHolder2 holder;
    final Notice message;
    final TribeMessageAdapter adapter;

    AcceptInviteListener(TribeMessageAdapter adapter, GroupViewHolder2 holder, Notice message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The group id comes from the clicked view's tag, which is the Notice that getView stores
        // on the accept button, not from the message field; the user id comes from the DataManager
        // instance.
        DzApplication.a(ApiRequests.joinGroupMember(
                ((Notice) v.getTag()).getGroup().getId(),
                DataManager.getInstance().getUserId(),
                new AcceptInviteSuccessCallback(this, v),
                new AcceptInviteErrorCallback(this)
        ));
    }
}
