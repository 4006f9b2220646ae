/*
 * Shows a long toast with a fixed failure message when the group-invite request fails.
 */
package com.teltalor.adapter;

import android.widget.Toast;

class InviteErrorListener implements com.android.volley.Response.ErrorListener {
    final ContactAdapter adapter;

    InviteErrorListener(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(this.adapter.context, "添加失败，请检查网络！", Toast.LENGTH_LONG).show();
    }
}
