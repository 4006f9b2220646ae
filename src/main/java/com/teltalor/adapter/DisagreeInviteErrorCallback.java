/*
 * Reports a failed invitation-refusal request with a short "操作失败" (operation failed) toast through
 * the adapter's context. The error is ignored and the row keeps its buttons.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DisagreeInviteErrorCallback implements Response.ErrorListener {
    final DisagreeInviteListener parent;

    DisagreeInviteErrorCallback(DisagreeInviteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(parent.adapter.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
