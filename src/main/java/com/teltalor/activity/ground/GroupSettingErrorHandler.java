package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * Only status 502 gives the server-error toast; other statuses show "修改失败".
 */
class GroupSettingErrorHandler implements w {

    final GroupSettingActivity activity;

    GroupSettingErrorHandler(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        if (error.a == null) activity.showToast("无法连接至服务器");
        else {
            if (error.a.a == 502) activity.showToast("服务器错误");
            else activity.showToast("修改失败");
        }
    }
}
