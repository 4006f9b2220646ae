package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * The load-more state always ends first, whatever the error.
 */
class GroupSearchShowErrorHandler implements w {

    final GroupSearchShowActivity activity;

    GroupSearchShowErrorHandler(GroupSearchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        activity.groupList.stopLoadMore();

        if (error.a != null) {
            // A 404 also turns off further pulling, since no more pages come back.
            if (error.a.a == 404) {
                activity.groupList.disablePullLoad();
                activity.showToast("数据加载失败");
            } else activity.showToast("服务器错误");
        } else activity.showToast("无法连接服务器");
    }
}
