/*
 * Shows a long toast with a fixed message when the group-invite request succeeds.
 */
package com.teltalor.adapter;

import android.widget.Toast;

class InviteSuccessListener implements com.android.volley.Response.Listener<Object> {
    final ContactAdapter adapter;

    InviteSuccessListener(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object response) {
        Toast.makeText(this.adapter.context, "已向对方发出邀请。", Toast.LENGTH_LONG).show();
    }
}
