/*
 * Passed to DownloadManager.uploadFile by FileUploadTask. The JSONObject overload clears the
 * record's image path, which lets the waiting send task proceed. The Exception overload sets the
 * record to type 2 and posts a Caption.
 */
package com.teltalor.message;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

import com.teltalor.event.Caption;
import com.f.a.d_2;

class UploadCallback extends d_2 {

    final FileUploadTask task;

    UploadCallback(FileUploadTask task) {
        this.task = task;
    }

    @Override
    public void a(JSONObject response) {
        task.record.setImageUrl("");
        task.record.update();
    }

    @Override
    public void a(Exception error) {
        task.record.setType(2);
        task.record.update();
        EventBus.getDefault().post(new Caption(task.record.getTargetId()));
    }
}
