package com.teltalor.adapter;

import android.widget.Toast;

/**
 * Success only shows a toast. The row and stored notification stay unchanged.
 */
class ApplySentCallback implements com.android.volley.Response.Listener<Object> {

    final VerifyDialogListener owner;

    ApplySentCallback(VerifyDialogListener owner) {
        this.owner = owner;
    }

    /**
     * Called when a response is received.
     *
     * @param response the parsed response
     */
    @Override
    public void onResponse(Object response) {
        Toast.makeText(owner.owner.owner.context, "申请已发送", Toast.LENGTH_SHORT).show();
    }
}
