/*
 * Success listener for the feedback request built by FeedbackSubmitCallback. It ignores the
 * returned integer list, reports success and closes the activity reached through that callback.
 */
package com.teltalor.activity.mine;

import java.util.ArrayList;

/**
 * 提交反馈中提交反馈内容成功的回调
 */
class FeedbackSubmitSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Integer>> {

    FeedbackSubmitSuccessCallback(FeedbackSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ArrayList<Integer> response) {
        callback.activity.showToast("提交成功");
        callback.activity.finish();
    }

    final FeedbackSubmitCallback callback;
}
