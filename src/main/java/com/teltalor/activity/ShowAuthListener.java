/*
 * Umeng authorization listener that keeps the show screen's Sina checkbox in step with the
 * outcome. A completed authorization checks it, an error or a cancel unchecks it, and the start is
 * ignored.
 */
package com.teltalor.activity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * Sina weibo authorization callback
 */
class ShowAuthListener implements SocializeListeners.UMAuthListener {
    final SendShowActivity activity;

    ShowAuthListener(SendShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
    }

    /**
     * The returned bundle is not read; only the fact of completion matters here.
     */
    @Override
    public void onComplete(Bundle bundle, SHARE_MEDIA shareMedia) {
        activity.sinaCheck.setChecked(true);
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA shareMedia) {
        activity.sinaCheck.setChecked(false);
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        activity.sinaCheck.setChecked(false);
    }
}
