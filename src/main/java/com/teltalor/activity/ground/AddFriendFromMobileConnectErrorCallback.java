/*
 * Volley error listener for the mobile add-friend screen. It shows the connection-failure toast
 * only when no HTTP response arrived at all, for example when the server cannot be reached.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AddFriendFromMobileConnectErrorCallback implements Response.ErrorListener {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileConnectErrorCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    /**
     * Only a null error.networkResponse shows a message; other errors stay silent.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        if (error.networkResponse == null) {

            activity.showToast("无法连接至服务器");

        }

    }
}
