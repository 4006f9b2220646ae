/*
 * Records a refused invitation once the request succeeds and switches the row to its refused
 * result.
 */
package com.teltalor.adapter;

import android.view.View;

import com.android.volley.Response;

class DisagreeInviteSuccessCallback implements Response.Listener<Object> {
    final DisagreeInviteListener parent;

    DisagreeInviteSuccessCallback(DisagreeInviteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        // Rewriting the stored type to group_invite_disagreed and saving the record makes later
        // getView calls bind this row under that case, so the refusal survives row recycling and
        // reloads.
        parent.notification.setContent("group_invite_disagreed");
        parent.notification.update();
        parent.holder.pendingLayout.setVisibility(View.GONE);
        parent.holder.resultLayout.setVisibility(View.VISIBLE);
        parent.holder.resultText.setVisibility(View.VISIBLE);
        parent.holder.resultText.setText("已拒绝");
        parent.holder.actionButton.setVisibility(View.GONE);
    }
}
