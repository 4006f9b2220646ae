/*
 * Polls like MessageSendTask but for a record that processRecord has put back on the send path.
 * The request body is rebuilt from the record itself, and the status callbacks set only type and
 * time, not title or status.
 */
package com.teltalor.message;

import android.text.TextUtils;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.Message2;
import com.teltalor.model.ChatMessage;

import java.util.Timer;
import java.util.TimerTask;

class MessageStatusTask extends TimerTask {

    final MessageHandler owner;

    final Message2 record;

    final Timer timer;

    MessageStatusTask(MessageHandler handler, Message2 msg, Timer timer) {
        this.owner = handler;
        this.record = msg;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Reloaded on each tick because the upload thread and its callback change the record from
        // elsewhere.
        record.refresh();
        if (record.getType() != 0) {
            // cancel others
            timer.cancel();
        } else {
            if (!TextUtils.isEmpty(record.getImageUrl())) {
                // image or audio is uploading...
                return;
            }
            timer.cancel();
            // sure to send
            DzApplication.addRequest(ApiRequests.sendMessage(new ChatMessage(record), new StatusSuccessCallback(this),
                    new StatusErrorCallback(this)));
        }
    }

}
