package com.teltalor.adapter;

import android.view.View;
import android.widget.Toast;

class ApplyAgreedErrorCallback implements com.android.volley.Response.ErrorListener {

    final ApplyAcceptListener owner;

    ApplyAgreedErrorCallback(ApplyAcceptListener owner) {
        this.owner = owner;
    }

    /**
     * Callback method that an error has been occurred with the
     * provided error code and optional user-readable message.
     *
     * @param error the error that occurred
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // A missing error.networkResponse, or any value other than 409, only shows a retry toast and leaves the
        // row pending.
        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode == 409) {       //该用户已在团队中，返回409
                // On 409 the row is shown as agreed. The type is set on this notification, but
                // save() is not called here.
                owner.notification.setType("group_apply_agreed");
                Toast.makeText(owner.adapter.context, "该用户已在团队中", Toast.LENGTH_SHORT).show();
                owner.holder.pendingLayout.setVisibility(View.GONE);
                owner.holder.resultLayout.setVisibility(View.VISIBLE);
                owner.holder.actionButton.setVisibility(View.GONE);
                owner.holder.resultText.setText("已通过");
            } else {
                Toast.makeText(owner.adapter.context, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.adapter.context, "网络错误，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
