/*
 * Error listener for ActivityShareActivity requests. Its body is empty, so a failure shows nothing
 * and changes no state.
 */
package com.teltalor.activity.activity;

class FindTogetherErrorCallback implements com.android.volley.Response.ErrorListener {
    final ActivityShareActivity activity;

    FindTogetherErrorCallback(ActivityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
