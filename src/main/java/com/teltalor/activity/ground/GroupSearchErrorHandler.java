package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * Picks the toast by error.a: null, status 404, or any other status.
 */
class GroupSearchErrorHandler implements w {

    final GroupSearchActivity activity;

    GroupSearchErrorHandler(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        if (error.a != null) {
            // A 404 means no group has the entered number.
            if (error.a.a == 404) activity.showToast("该团队不存在，请输入正确的团队号。");
            else activity.showToast("服务器错误");
        } else activity.showToast("无法连接服务器");
    }
}
