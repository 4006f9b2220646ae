package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * Any error here shows a toast and closes the screen.
 */
class GroupDataErrorHandler implements w {

    final GroupDetailsActivity activity;

    GroupDataErrorHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        activity.showToast("数据错误，请确认该团队是否被解散");
        activity.finish();
    }
}
