/*
 * Volley listener for a created show. It shows the success notice and shares the first returned
 * feed to Sina and WeChat Moments, reading the share flags through the upload callback's task.
 */
package com.teltalor.activity;

import com.teltalor.message.NotificationHelper;
import com.teltalor.model.Feed;
import com.teltalor.manager.SocialShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * Handles a successful show publish
 */
class ShowShareCallback implements com.android.volley.Response.Listener<ArrayList<Feed>> {
    final ShowUploadCallback callback;

    ShowShareCallback(ShowUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ArrayList<Feed> response) {
        // At least one feed is required; get(0) on an empty list throws IndexOutOfBoundsException.
        Feed feed = response.get(0);
        NotificationHelper.getInstance().showNotice(false, "发布成功");

        // Social share if required
        if(callback.task.shareSina)
            SocialShareManager.getInstance().shareShow(feed, SHARE_MEDIA.SINA, true);

        if(callback.task.shareWeixinCircle)
            SocialShareManager.getInstance().shareShow(feed, SHARE_MEDIA.WEIXIN_CIRCLE, true);
    }
}
