package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class ArticleLoadErrorCallback implements w {
    private final ArticleActivity activity;

    ArticleLoadErrorCallback(final ArticleActivity activity) { this.activity = activity; }

    @Override
    public void a(final ac error) {
        // 404 gets its own message; every other error.a.a value is reported as a server error.
        if (error.a != null) {
            if (error.a.a == 404) {
                activity.showToast("数据加载失败");
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}
