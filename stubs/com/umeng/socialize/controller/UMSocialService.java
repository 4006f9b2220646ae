/*
 * Stand-in for Umeng social's UMSocialService. No share or sign-in platform is reached: shares,
 * authorizations and profile requests are answered at once as not available, and removing an
 * authorization succeeds, as none is kept on the device.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.OauthHelper;

public class UMSocialService {

    // The status of every request that would need a platform: "service unavailable"
    private static final int NOT_AVAILABLE = 503;

    private final SocializeConfig config = new SocializeConfig();

    private final SocializeEntity entity = new SocializeEntity();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /**
     * Takes the text of the next share; no platform receives it.
     */
    public void setShareContent(String content) {
    }

    public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, NOT_AVAILABLE, entity);
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(new SocializeException("signing in with " + platform + " is not available"), platform);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
        listener.onStart();
        listener.onComplete(NOT_AVAILABLE, null);
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeClientListener listener) {
        OauthHelper.remove(context, platform);
        listener.onStart();
        listener.onComplete(200, entity);
    }
}
