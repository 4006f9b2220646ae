/*
 * Handles a successful reject response: it marks the notification as group_apply_disagreed and
 * saves it, then swaps the row from pending to result, showing the rejected label and hiding the
 * action button.
 */
package com.teltalor.adapter;

import android.view.View;

class ApplyRejectedCallback implements com.android.volley.Response.Listener<Object> {

    final RejectReasonListener owner;

    ApplyRejectedCallback(RejectReasonListener owner) {
        this.owner = owner;
    }

    /**
     * Called when a response is received.
     *
     * @param response the parsed response
     */
    @Override
    public void onResponse(Object response) {
        // owner.owner is the RejectReasonClickListener, which holds the tapped row's notification
        // and view holder.
        owner.owner.userDao.setType("group_apply_disagreed");
        owner.owner.userDao.save();
        owner.owner.holder.pendingLayout.setVisibility(View.GONE);
        owner.owner.holder.resultLayout.setVisibility(View.VISIBLE);
        owner.owner.holder.resultText.setVisibility(View.VISIBLE);
        owner.owner.holder.resultText.setText("已拒绝");
        owner.owner.holder.actionButton.setVisibility(View.GONE);
    }
}
