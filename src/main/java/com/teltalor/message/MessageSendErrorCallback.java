package com.teltalor.message;

import com.a.a.ac;
import com.a.a.w;
import com.teltalor.event.Caption;

/**
 * Any send error marks the record failed as type 2 and posts a Caption.
 */
class MessageSendErrorCallback implements w {

    final MessageSendTask task;

    MessageSendErrorCallback(MessageSendTask task) {
        this.task = task;
    }

    @Override
    public void a(ac error) {
        task.record.setType(2);
        task.record.update();
        task.owner.eventBus.post(new Caption(task.record.getTargetId()));
    }

}
