package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * A failed member load shows a toast and closes the screen.
 */
class GroupMemberManagerLoadErrorHandler implements w {

    final GroupMemberManagerActivity activity;

    GroupMemberManagerLoadErrorHandler(GroupMemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        activity.showToast("团队成员获取失败");
        // The dialog is dismissed only if it is still showing.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        activity.finish();
    }
}
