/*
 * Error listener for FindFriendFromMobileActivity requests. Reading the network response has no
 * effect, so a failed request changes nothing on the screen.
 */
package com.teltalor.activity.activity;

class FindFriendErrorCallback implements com.android.volley.Response.ErrorListener {
    final FindFriendFromMobileActivity activity;

    FindFriendErrorCallback(FindFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response = error.networkResponse;

        if (response != null) {
        }
    }
}
