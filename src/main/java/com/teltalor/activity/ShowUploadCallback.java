/*
 * Upload callback that carries a ShowUploadTask and its Image list. Its a(JSONObject) queues the
 * create-show request with the task's int type and content, wiring ShowShareCallback and
 * ShowErrorCallback back to this object. Its a(Exception) shows the failure notice.
 */
package com.teltalor.activity;

import com.teltalor.DzApplication;
import com.teltalor.message.NotificationHelper;
import com.teltalor.api.ApiRequests;

import java.util.List;

import org.json.JSONObject;

/**
 * Creates the show once the images are uploaded
 */
class ShowUploadCallback extends com.f.a.d_2 {
    final ShowUploadTask task;
    final List uploads;

    ShowUploadCallback(ShowUploadTask task, List uploads) {
        this.task = task;
        this.uploads = uploads;
    }

    @Override
    public void a(JSONObject t) {
        DzApplication.a(ApiRequests.createShow(0, task.type, 1, task.content, uploads,
                new ShowShareCallback(this),
                new ShowErrorCallback(this)));
    }

    @Override
    public void a(Exception exception) {
        NotificationHelper.getInstance().showNotice(true, true, "发布失败");
    }
}
