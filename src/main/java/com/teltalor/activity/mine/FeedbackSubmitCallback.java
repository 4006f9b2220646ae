/*
 * Holds the feedback activity and an image list. Its JSONObject override sends the typed feedback
 * text and those images as a submit request, and its Exception override only shows a failure
 * toast.
 */
package com.teltalor.activity.mine;

import com.teltalor.api.ApiRequests;

import java.util.List;

import org.json.JSONObject;

/**
 * 提交反馈中图片提交的回调
 */
class FeedbackSubmitCallback extends com.f.a.d_2 {
    
    FeedbackSubmitCallback(FeedbackActivity activity, List images) {
        this.activity = activity;
        this.images = images;
    }
    
    @Override
    public void a(JSONObject jsonObject) {
        // The text is read when this override runs, not when the callback was built.
        com.android.volley.Request request = ApiRequests.submitFeedback(activity.editText.getText()
                        .toString(), images, new FeedbackSubmitSuccessCallback(this),
                        new FeedbackSubmitErrorCallback(this));
        
        activity.executeRequest(request);
    }
    
    @Override
    public void a(Exception e) {
        activity.showToast("提交失败");
    }
    
    final FeedbackActivity activity;
    final List images;
}
