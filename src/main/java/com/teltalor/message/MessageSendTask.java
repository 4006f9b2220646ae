/*
 * Timer task that sends one stored outgoing message once its attachment is ready. Each run reloads
 * the record. A type other than 0 stops the timer, and a non-empty image path means the upload is
 * still running, so the task waits for the next tick. Otherwise it stops the timer and queues the
 * send request with the success and error callbacks.
 */
package com.teltalor.message;

import android.text.TextUtils;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.Message2;
import com.teltalor.model.ChatMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageSendTask extends TimerTask {

    final MessageHandler owner;

    final Timer timer;

    final Message2 record;

    final ChatMessage message;

    final String tag;

    final int statusCode;

    MessageSendTask(MessageHandler owner, Message2 record, Timer timer, ChatMessage message, String tag,
            int statusCode) {
        this.owner = owner;
        this.record = record;
        this.timer = timer;
        this.message = message;
        this.tag = tag;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        record.refresh();
        if (record.getType() != 0) {
            timer.cancel();
        } else {
            if (!TextUtils.isEmpty(record.getImageUrl())) {
                // image or audio is uploading...
                return;
            }
            timer.cancel();
            // sure to send
            DzApplication
                    .addRequest(ApiRequests.sendMessage(message, new MessageSendSuccessCallback(this),
                            new MessageSendErrorCallback(this)));
        }
    }
}
