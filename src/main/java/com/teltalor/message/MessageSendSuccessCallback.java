/*
 * When a send succeeds, sets the record to type 1 and takes the server's time when the response
 * has one. It copies the task's tag and nonzero status code onto the record, then saves the record
 * and posts a Caption.
 */
package com.teltalor.message;

import android.text.TextUtils;

import com.android.volley.Response;
import com.teltalor.event.Caption;
import com.teltalor.model.ChatMessage;

class MessageSendSuccessCallback implements Response.Listener<Object> {

    final MessageSendTask task;

    MessageSendSuccessCallback(MessageSendTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to ChatMessage; a null response keeps the local time.
        ChatMessage sent = (ChatMessage) response;
        task.record.setType(1);
        if (sent != null && sent.getTime() != null) {
            task.record.setCreateTime(sent.getTime());
        }
        if (!TextUtils.isEmpty(task.tag)) {
            task.record.setTitle(task.tag);
        }
        if (task.statusCode != 0) {
            task.record.setStatus(task.statusCode);
        }
        task.record.update();
        task.owner.eventBus.post(new Caption(task.record.getTargetId()));
    }
}
