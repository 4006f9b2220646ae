package com.teltalor.adapter;

import android.widget.Toast;

/**
 * Every error gets the same failure toast without being inspected, and the row is left as it was.
 */
class RequestFailedCallback implements com.android.volley.Response.ErrorListener {

    final VerifyRequestListener owner;

    RequestFailedCallback(VerifyRequestListener owner) {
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
        Toast.makeText(owner.owner.owner.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
