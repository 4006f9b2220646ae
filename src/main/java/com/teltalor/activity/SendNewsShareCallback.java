/*
 * Volley listener for a successful news publish. It takes the first returned feed and shows the
 * success notice tagged with the activity's activityId. It then shares that feed to Sina and
 * WeChat Moments as the flags captured at construction ask.
 */
package com.teltalor.activity;

import com.teltalor.message.NotificationHelper;
import com.teltalor.model.Feed;
import com.teltalor.manager.SocialShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * Handles a successful news publish
 */
class SendNewsShareCallback implements com.android.volley.Response.Listener<ArrayList<Feed>> {
    final SendNewsActivity activity;
    final boolean shareSina, shareWeixinCircle;

    SendNewsShareCallback(SendNewsActivity activity, boolean shareSina, boolean shareWeixinCircle) {
        this.activity = activity;
        this.shareSina = shareSina;
        this.shareWeixinCircle = shareWeixinCircle;
    }

    @Override
    public void onResponse(ArrayList<Feed> response) {
        // The response must hold at least one feed; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        Feed feed = response.get(0);
        NotificationHelper.getInstance().showNotice(false, "发布成功", activity.activityId);

        // Social share if required
        if(shareSina)
            SocialShareManager.getInstance().shareShow(feed, SHARE_MEDIA.SINA, true);

        // The two checks are independent, so with both flags true the feed is shared twice, once
        // per platform.
        if(shareWeixinCircle)
            SocialShareManager.getInstance().shareShow(feed, SHARE_MEDIA.WEIXIN_CIRCLE, true);
    }
}
