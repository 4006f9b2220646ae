/*
 * When a status-task send fails, sets the record to type 2, saves it, and posts a Caption with its
 * target id.
 */
package com.teltalor.message;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.teltalor.event.Caption;

class StatusErrorCallback implements Response.ErrorListener {

    final MessageStatusTask task;

    StatusErrorCallback(MessageStatusTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        task.record.setType(2);
        task.record.update();
        task.owner.eventBus.post(new Caption(task.record.getTargetId()));
    }

}
