/*
 * Shows a short failure toast in the adapter's context when the join request fails; the row's
 * views and the stored groups are left untouched.
 */
package com.teltalor.adapter;

import android.widget.Toast;

class JoinGroupFailedCallback implements com.android.volley.Response.ErrorListener {

    final JoinGroupClickListener owner;

    JoinGroupFailedCallback(JoinGroupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(owner.owner.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
