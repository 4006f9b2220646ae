/*
 * Error listener for detail-screen requests whose failure needs no reaction; errors are dropped
 * silently.
 */
package com.teltalor.activity.activity;

class IgnoreErrorCallback implements com.android.volley.Response.ErrorListener {
    final ActivityDetailActivity activity;

    IgnoreErrorCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
