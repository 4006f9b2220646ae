/*
 * On confirmation, builds an updateInquiry request that sets the reservation's status to 4 and
 * passes it to DzApplication.a. ConfirmSuccessListener handles the success reply and
 * FailureListener the error.
 */
package com.teltalor.adapter;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.view.dialog.ConfirmCallback2;

class RejectConfirmListener implements ConfirmCallback2 {
    final RejectClickListener parent;

    RejectConfirmListener(RejectClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        DzApplication.a(ApiRequests.updateInquiry(parent.demand.getId(), 4, new ConfirmSuccessListener(this), new FailureListener(this)));
    }
}
