/*
 * On a successful feedback response, shows a success toast and finishes the feedback activity. The
 * returned integer list is not read.
 */
package com.teltalor.activity.mine;

import java.util.ArrayList;

/**
 * 提交反馈成功之后关闭页面
 */
class FeedbackSubmitSuccessListener implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    
    FeedbackSubmitSuccessListener(FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(ArrayList<Integer> response) {
        activity.showToast("提交成功");
        activity.finish();
    }
    
    final FeedbackActivity activity;
}
