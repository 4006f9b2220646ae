package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class AddFriendFromThirdErrorCallback implements w {

    final AddFriendFromThirdActivity activity;

    AddFriendFromThirdErrorCallback(AddFriendFromThirdActivity activity) {

        this.activity = activity;

    }

    /**
     * Failure shows a network message and ends loading; no adapter is set.
     */
    @Override
    public void a(ac error) {

        activity.showToast("团队好友获取失败，请检查网络！");
        activity.loadingDialog.dismiss(); //结束加载动画

    }
}
