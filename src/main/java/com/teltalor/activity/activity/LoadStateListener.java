/*
 * When the LoadStateCallback reports a load, it re-requests the current activity by activityId,
 * and ActivityInfoCallback then refreshes the enrolled count. Progress updates are ignored.
 */
package com.teltalor.activity.activity;

import com.teltalor.api.ApiRequests;
import com.teltalor.view.LoadStateCallback;

class LoadStateListener implements LoadStateCallback {
    final ActivityDetailActivity activity;

    LoadStateListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int p) {
    }

    @Override
    public void onLoad() {
        activity.executeRequest(ApiRequests.getActivity(activity.activityId, new ActivityInfoCallback(this),
                new ActivityInfoErrorCallback(this)));
    }
}
