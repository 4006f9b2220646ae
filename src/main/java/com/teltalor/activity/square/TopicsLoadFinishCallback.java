package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

/**
 * Error path for paged loads: 404 disables loading more, a null error.a shows a toast.
 */
class TopicsLoadFinishCallback implements w {
    private final TopicsDetailsActivity activity;

    TopicsLoadFinishCallback(final TopicsDetailsActivity activity) { this.activity = activity; }

    @Override
    public void a(final ac error) {
        if (error.a != null) {
            if (error.a.a == 404) {
                activity.listView.disableLoadMore();
            }
        } else {
            activity.showToast("无法连接至服务器");
        }

        // Reached on every branch, so the list never stays in its loading state.
        activity.listView.onLoadFinished();
    }
}
