package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class TopicErrorListener implements w {

    final TopicsDetailsActivity activity;

    TopicErrorListener(TopicsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // Only a null error.a or a 502 gets a toast. The screen stays open either way.
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        }
    }
}
