/*
 * When a status-task send succeeds, sets the record to type 1, adopts the server time when the
 * response has one, saves it and posts a Caption. Unlike MessageSendSuccessCallback, it sets no
 * title or status.
 */
package com.teltalor.message;

import com.android.volley.Response;
import com.teltalor.event.Caption;
import com.teltalor.model.ChatMessage;

class StatusSuccessCallback implements Response.Listener<Object> {

    final MessageStatusTask task;

    StatusSuccessCallback(MessageStatusTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Object response) {
        ChatMessage sent = (ChatMessage) response;
        task.record.setType(1);
        if (sent != null && sent.getTime() != null) {
            task.record.setCreateTime(sent.getTime());
        }
        task.record.update();
        task.owner.eventBus.post(new Caption(task.record.getTargetId()));
    }
}
