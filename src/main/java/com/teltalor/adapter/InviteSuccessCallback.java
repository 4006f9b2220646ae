/*
 * After the invite review succeeds, marks the notification as group_invite_disagreed and saves it.
 * It then hides the pending layout and the action button and shows the result layout with the
 * rejected label.
 */
package com.teltalor.adapter;

import android.view.View;

class InviteSuccessCallback implements com.android.volley.Response.Listener<Object> {

    final InviteClickListener2 owner;

    InviteSuccessCallback(InviteClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object information) {
        owner.userDao.setType("group_invite_disagreed");
        owner.userDao.save();
        owner.holder.pendingLayout.setVisibility(View.GONE);
        owner.holder.resultLayout.setVisibility(View.VISIBLE);
        owner.holder.resultText.setVisibility(View.VISIBLE);
        owner.holder.resultText.setText("已拒绝");
        owner.holder.actionButton.setVisibility(View.GONE);
    }
}
