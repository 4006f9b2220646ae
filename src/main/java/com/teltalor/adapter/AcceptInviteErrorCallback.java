/*
 * Reports a failed invite-acceptance request by showing a short "操作失败" (operation failed) toast
 * through the adapter's context. The error itself is ignored and the row is left unchanged.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AcceptInviteErrorCallback implements Response.ErrorListener {
    final AcceptInviteListener parent;

    AcceptInviteErrorCallback(AcceptInviteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(parent.adapter.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
