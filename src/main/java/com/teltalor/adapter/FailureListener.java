/*
 * Error callback for the refuse request built in RejectConfirmListener. It only shows a short
 * failure toast, so the reservation's status and the row stay as they were.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class FailureListener implements Response.ErrorListener {
    final RejectConfirmListener parent;

    FailureListener(RejectConfirmListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(parent.parent.adapter.context, "操作失败", Toast.LENGTH_SHORT).show();
    }
}
