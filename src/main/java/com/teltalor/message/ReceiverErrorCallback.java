package com.teltalor.message;

import com.a.a.ac;
import com.a.a.w;

class ReceiverErrorCallback implements w {

    final MessageReceiver receiver;

    ReceiverErrorCallback(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void a(ac error) {

    }

}
