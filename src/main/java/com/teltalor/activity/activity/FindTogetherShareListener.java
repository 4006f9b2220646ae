/*
 * Share-post listener for ActivityShareActivity. Its start and completion callbacks both have
 * empty bodies, so no platform or status code passed to onComplete has any effect.
 */
package com.teltalor.activity.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class FindTogetherShareListener implements SnsPostListener {
    final ActivityShareActivity activity;

    FindTogetherShareListener(ActivityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {}

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {}
}
