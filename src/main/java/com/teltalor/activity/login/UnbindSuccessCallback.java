package com.teltalor.activity.login;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import com.android.volley.Response;

/**
 * On a successful unbind response, shows a toast and then calls activity.removeOauth for the
 * platform held in media.
 */
class UnbindSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final BindingActivity activity;

    final SHARE_MEDIA media;

    UnbindSuccessCallback(BindingActivity bindingActivity, SHARE_MEDIA shareMedia) {
        activity=bindingActivity;
        media=shareMedia;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        // The result list is not read; only media decides which platform removeOauth handles.
        activity.showToast("已成功解除绑定！");
        activity.removeOauth(media);
    }
}
