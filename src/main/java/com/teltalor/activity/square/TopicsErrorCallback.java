package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

/**
 * Like TopicsLoadFinishCallback, but ends by dismissing the loading dialog instead of calling
 * onLoadFinished.
 */
class TopicsErrorCallback implements w {
    private final TopicsDetailsActivity activity;

    TopicsErrorCallback(final TopicsDetailsActivity activity) { this.activity = activity; }

    @Override
    public void a(final ac error) {
        if (error.a != null) {
            // An error.a.a of 404 stops further loading; any other value shows nothing.
            if (error.a.a == 404) {
                activity.listView.disableLoadMore();
            }
        } else {
            activity.showToast("无法连接至服务器");
        }

        if (activity.loadingDialog.isShowing()) { activity.loadingDialog.dismiss(); }
    }
}
