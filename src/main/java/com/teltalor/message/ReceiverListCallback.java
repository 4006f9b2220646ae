package com.teltalor.message;

import com.a.a.x;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class ReceiverListCallback implements x<ArrayList<UserProfile>> {

    final MessageReceiver receiver;

    ReceiverListCallback(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * The user update response is ignored, and nothing is stored.
     */
    @Override
    public void a(ArrayList<UserProfile> response) {

    }
}
