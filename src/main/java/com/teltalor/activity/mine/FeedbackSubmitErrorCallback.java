package com.teltalor.activity.mine;

/**
 * 提交反馈中提交反馈内容失败的回调
 */
class FeedbackSubmitErrorCallback implements com.a.a.w {
    FeedbackSubmitErrorCallback(FeedbackSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(com.a.a.ac networkError) {
        // The null check must come first, since the 502 test reads a field of networkError.a.
        if (networkError.a == null) {
            callback.activity.showToast("无法连接至服务器");
        } else if (networkError.a.a == 502) {
            callback.activity.showToast("服务器错误");
        } else {
            callback.activity.showToast("提交失败");
        }
    }

    final FeedbackSubmitCallback callback;
}
