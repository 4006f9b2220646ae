package com.teltalor.activity.login;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.utils.OauthHelper;
import com.teltalor.view.dialog.LoadingDialogFactory;

import java.util.Map;

/**
 * Receives the platform user data for LoginActivity. It first creates the shared loading dialog,
 * then passes the data map and the platform to onPlatformInfo on status 200 with data, or else
 * removes the stored authorization and asks the user to authorize again.
 */
class ThirdUserDataListener implements UMDataListener{

    final LoginActivity activity;

    final SHARE_MEDIA media;

    ThirdUserDataListener(LoginActivity loginActivity, SHARE_MEDIA m) {
        activity = loginActivity;
        media = m;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int i, Map<String, Object> data) {
        // The dialog is static on LoginActivity, so LoginErrorCallback and LoginInitListener
        // dismiss this same instance.
        LoginActivity.loadingDialog = LoadingDialogFactory.create(activity, "正在登录...");
        // show is skipped while the activity is finishing, because a dialog on a finishing window
        // can fail; the dialog is still created and stored.
        if (!activity.isFinishing()) {
            LoginActivity.loadingDialog.show();
        }
        LoginActivity.loadingDialog.setCancelable(false);

        if (i == 200 && data != null) {
            activity.onPlatformInfo(data,media);
        } else {
            OauthHelper.remove(activity, media);
            LoginActivity.loadingDialog.dismiss();
            activity.showToast("授权过期，请重新授权");
        }
    }
}
