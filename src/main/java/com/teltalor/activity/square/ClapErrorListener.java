/*
 * Volley error handler for a clap request: a 410 reply makes the activity call unclapShow, and
 * every other failure is ignored.
 */
package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class ClapErrorListener implements Response.ErrorListener {

    final ShowCommentActivity activity;

    ClapErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // The null check covers failures with no network response, which would otherwise throw
        // here.
        if (response != null && response.statusCode == 410) {
            activity.unclapShow();
        }
    }
}
