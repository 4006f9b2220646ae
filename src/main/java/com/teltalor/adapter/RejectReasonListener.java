/*
 * Sends the reject review once a reason has been entered.
 */
package com.teltalor.adapter;

import static com.teltalor.api.ApiRequests.reviewGroupMember;

import com.teltalor.DzApplication;

class RejectReasonListener implements com.teltalor.view.dialog.InputCallback {

    final RejectReasonClickListener owner;

    RejectReasonListener(RejectReasonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInput(String inputText) {
        // The member id, cast to int, is the second argument, and inputText is the reason; the two
        // callbacks then update the row.
        DzApplication.addToRequestQueue(reviewGroupMember(owner.item.getGroup().getId(), (int) owner.member.getId(), 0, 0, inputText,
                new ApplyRejectedCallback(this), new ApplyRejectedErrorCallback(this)));
    }

}
