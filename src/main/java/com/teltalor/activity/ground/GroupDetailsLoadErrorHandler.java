package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * A 404 turns off pull-to-load with no toast; other statuses show nothing.
 */
class GroupDetailsLoadErrorHandler implements w {

    final GroupDetailsActivity activity;

    GroupDetailsLoadErrorHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        if (error.a != null) {
            if (error.a.a == 404) {
                activity.listView.disablePullLoad();
            }
        } else activity.showToast("无法连接至服务器");

        // Runs in every case so the list never stays in its refreshing state.
        activity.listView.stopRefresh();
    }
}
