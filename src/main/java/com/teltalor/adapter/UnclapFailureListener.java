/*
 * Volley error callback for an unclap request whose handler is empty, so a failure leaves the flag
 * and row unchanged.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UnclapFailureListener implements Response.ErrorListener {
    private final TopicListAdapter owner;

    UnclapFailureListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
