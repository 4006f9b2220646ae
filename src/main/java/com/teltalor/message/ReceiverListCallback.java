/*
 * Success listener for the client-id update, typed for a list of user profiles; the response is
 * not used.
 */
package com.teltalor.message;

import com.android.volley.Response;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class ReceiverListCallback implements Response.Listener<ArrayList<UserProfile>> {

    final MessageReceiver receiver;

    ReceiverListCallback(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> response) {

    }
}
