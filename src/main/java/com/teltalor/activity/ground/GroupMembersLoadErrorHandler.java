package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * Picks the toast by error.a: null, status 500, or any other status.
 */
class GroupMembersLoadErrorHandler implements w {

    final GroupDetailsActivity activity;

    GroupMembersLoadErrorHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        if (error.a != null) {
            if (error.a.a == 500) activity.showToast("服务器错误");
            else activity.showToast("数据加载失败");
        } else activity.showToast("无法连接服务器");

        // The activity closes only if the loading dialog was still showing; otherwise it stays
        // open after the toast.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            activity.finish();
        }
    }
}
