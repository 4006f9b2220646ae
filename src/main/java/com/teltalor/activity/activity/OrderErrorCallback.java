/*
 * Error listener for AliPayActivity's order request; any failure finishes the activity at once
 * with no message.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderErrorCallback implements Response.ErrorListener {

    final AliPayActivity activity;

    OrderErrorCallback(AliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.finish();
    }
}
