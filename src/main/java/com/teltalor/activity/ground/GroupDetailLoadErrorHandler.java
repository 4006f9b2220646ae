package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * A failed detail load shows a toast and closes the screen.
 */
class GroupDetailLoadErrorHandler implements w {

    final GroupDetailActivity activity;

    GroupDetailLoadErrorHandler(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        activity.showToast("群族信息获取失败");
        activity.finish();
        // The dialog is dismissed only if it is still showing.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
    }
}
