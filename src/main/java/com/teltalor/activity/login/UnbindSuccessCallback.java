package com.teltalor.activity.login;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import com.a.a.x;

class UnbindSuccessCallback implements x<ArrayList<Integer>> {

    final BindingActivity activity;

    final SHARE_MEDIA media;

    UnbindSuccessCallback(BindingActivity bindingActivity, SHARE_MEDIA shareMedia) {
        activity=bindingActivity;
        media=shareMedia;
    }

    @Override
    public void a(ArrayList<Integer> result) {
        activity.showToast("已成功解除绑定！");
        activity.removeOauth(media);
    }
}
