/*
 * Handles a successful approve response for a group application: it marks the stored notification
 * as group_apply_agreed and saves it. It then switches the row from its pending layout to its
 * result layout and hides the action button.
 */
package com.teltalor.adapter;

import android.view.View;

class ApplyAgreedCallback implements com.android.volley.Response.Listener<Object> {

    final ApplyAcceptListener owner;

    ApplyAgreedCallback(ApplyAcceptListener owner) {
        this.owner = owner;
    }

    /**
     * Called when a response is received.
     *
     * @param response the parsed response
     */
    @Override
    public void onResponse(Object response) {
        owner.notification.setType("group_apply_agreed");
        owner.notification.save();
        owner.holder.pendingLayout.setVisibility(View.GONE);
        owner.holder.resultLayout.setVisibility(View.VISIBLE);
        // The approved label shows only when the sender is someone other than the local user; if
        // the local user sent the application, the result text stays hidden.
        if (owner.sender.getId() != owner.adapter.localDao.getUserId()) {
            owner.holder.resultText.setVisibility(View.VISIBLE);
            owner.holder.resultText.setText("已通过");
        } else {
            owner.holder.resultText.setVisibility(View.GONE);
        }
        owner.holder.actionButton.setVisibility(View.GONE);
    }
}
