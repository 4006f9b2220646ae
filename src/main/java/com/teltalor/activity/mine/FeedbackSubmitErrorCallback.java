package com.teltalor.activity.mine;

/**
 * 提交反馈中提交反馈内容失败的回调
 */
class FeedbackSubmitErrorCallback implements com.android.volley.Response.ErrorListener {
    FeedbackSubmitErrorCallback(FeedbackSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {
        // The null check must come first, since the 502 test reads a field of networkError.networkResponse.
        if (networkError.networkResponse == null) {
            callback.activity.showToast("无法连接至服务器");
        } else if (networkError.networkResponse.statusCode == 502) {
            callback.activity.showToast("服务器错误");
        } else {
            callback.activity.showToast("提交失败");
        }
    }

    final FeedbackSubmitCallback callback;
}
