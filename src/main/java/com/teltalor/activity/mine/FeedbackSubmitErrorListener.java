/*
 * Maps a failed feedback submission to a toast: no response means the server could not be reached,
 * 502 means a server error, and anything else means a generic failure.
 */
package com.teltalor.activity.mine;

/**
 * 提交反馈失败之后的错误处理
 */
class FeedbackSubmitErrorListener implements com.android.volley.Response.ErrorListener {
    
    FeedbackSubmitErrorListener(FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {
        // The null check must come first, because the 502 comparison dereferences networkError.networkResponse.
        if (networkError.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (networkError.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            // Covers every other status, including 4xx codes.
            activity.showToast("提交失败");
        }
    }
    
    final FeedbackActivity activity;
}
