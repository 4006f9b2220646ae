/*
 * Error listener for the client-id update sent by MessageReceiver; it does nothing with the error.
 */
package com.teltalor.message;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReceiverErrorCallback implements Response.ErrorListener {

    final MessageReceiver receiver;

    ReceiverErrorCallback(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
