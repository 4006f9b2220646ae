/*
 * Success listener for FindFriendFromMobileActivity requests. It ignores the result, so a
 * successful reply changes nothing on the screen.
 */
package com.teltalor.activity.activity;

class FindFriendNoopCallback implements com.android.volley.Response.Listener<Object> {
    final FindFriendFromMobileActivity activity;

    FindFriendNoopCallback(FindFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        // Nothing to do on success.
    }
}
