package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AddFriendFromMobileErrorCallback implements Response.ErrorListener {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileErrorCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    /**
     * Errors leave the screen unchanged whether or not error.networkResponse is set.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        if (error.networkResponse != null) {

        }

    }
}
