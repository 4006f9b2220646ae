/*
 * Error side of the LoadStateListener re-fetch. A failure leaves the current activity data and the
 * enrolled label as they are.
 */
package com.teltalor.activity.activity;

class ActivityInfoErrorCallback implements com.android.volley.Response.ErrorListener {
    final LoadStateListener loadHandler;

    ActivityInfoErrorCallback(LoadStateListener loadHandler) {
        this.loadHandler = loadHandler;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        //do nothing
    }
}
