/*
 * Volley error callback for topic deletion whose handler is empty, so a failed delete shows
 * nothing and leaves the list as it was.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DeleteTopicFailureListener implements Response.ErrorListener {
    private final DeleteTopicConfirmListener parent;

    DeleteTopicFailureListener(DeleteTopicConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
