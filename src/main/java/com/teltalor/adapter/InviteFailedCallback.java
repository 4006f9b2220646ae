/*
 * Shows a short failure toast in the adapter's context when the invite review fails; the row is
 * left unchanged, so it can be tapped again.
 */
package com.teltalor.adapter;

import android.widget.Toast;

class InviteFailedCallback implements com.android.volley.Response.ErrorListener {

    final InviteClickListener2 owner;

    InviteFailedCallback(InviteClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(owner.owner.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
