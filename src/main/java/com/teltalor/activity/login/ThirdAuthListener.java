/*
 * Handles the social SDK's authorization callbacks for LoginActivity. A success that carries a
 * non-empty "uid" goes on to fetchPlatformInfo for that platform; errors and a missing uid only
 * show a failure toast.
 */
package com.teltalor.activity.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class ThirdAuthListener implements UMAuthListener {

    final LoginActivity activity;

    ThirdAuthListener(LoginActivity loginActivity) {
        activity=loginActivity;
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA share_media) {
        activity.showToast("授权失败");
    }

    @Override
    public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
        // A null bundle, a missing uid and an empty uid all count as failure, since
        // TextUtils.isEmpty is also true for null.
        if(null != bundle && !TextUtils.isEmpty(bundle.getString("uid"))){
            activity.showToast("授权成功");
            activity.fetchPlatformInfo(share_media);
        }else{
            activity.showToast("授权失败");
        }
    }

    /**
     * A cancel shows nothing and starts no request.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        activity.showToast("开始授权");
    }
}
