/*
 * Upload callback that carries a SendNewsUploadTask and the Image list built from its files. Its
 * a(JSONObject) hands the task's mode, content and share flags, with those images, to publishNews.
 * Its a(Exception) shows the publish-failed notice.
 */
package com.teltalor.activity;

import com.teltalor.message.NotificationHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * Publishes the news once the images are uploaded
 */
class SendNewsUploadCallback extends com.f.a.d_2 {
    final SendNewsUploadTask task;
    final List uploads;

    SendNewsUploadCallback(SendNewsUploadTask task, List uploads) {
        this.task = task;
        this.uploads = uploads;
    }

    @Override
    public void a(JSONObject t) {
        task.activity.publishNews(task.mode, uploads, task.content, task.shareSina, task.shareWeixinCircle, task.shareOther);
    }

    @Override
    public void a(Exception e) {
        NotificationHelper.getInstance().showNotice(true, true, "发布失败");
    }
}
