package com.teltalor.adapter;

import android.view.View;
import android.widget.Toast;

class ApplyRejectedErrorCallback implements com.android.volley.Response.ErrorListener {

    final RejectReasonListener owner;

    ApplyRejectedErrorCallback(RejectReasonListener owner) {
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
        // Only a 409 in error.networkResponse.statusCode takes the row out of the pending state. A missing error.networkResponse or any
        // other value just shows a retry toast.
        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode == 409) {
                // The type is set on this notification, but save() is not called here.
                owner.owner.userDao.setType("group_apply_disagreed");
                Toast.makeText(owner.owner.owner.context, "该用户已在团队中", Toast.LENGTH_SHORT).show();
                owner.owner.holder.pendingLayout.setVisibility(View.GONE);
                owner.owner.holder.resultLayout.setVisibility(View.VISIBLE);
                owner.owner.holder.actionButton.setVisibility(View.GONE);
                owner.owner.holder.resultText.setText("已通过");
            } else {
                Toast.makeText(owner.owner.owner.context, "网络错误，请重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.owner.owner.context, "网络错误，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
