/*
 * When a send request fails, sets the task's record to type 2, saves it, and posts a Caption with
 * its target id.
 */
package com.teltalor.message;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.teltalor.event.Caption;

class MessageSendErrorCallback implements Response.ErrorListener {

    final MessageSendTask task;

    MessageSendErrorCallback(MessageSendTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        task.record.setType(2);
        task.record.update();
        task.owner.eventBus.post(new Caption(task.record.getTargetId()));
    }

}
