/*
 * Volley success listener that discards the response, for requests on the mobile add-friend screen
 * whose result needs no handling.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;

class AddFriendFromMobileIgnoreCallback implements Response.Listener<Object> {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileIgnoreCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

    }
}
