package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class ArticleInfoErrorCallback implements w {
    final ArticleInfoLoadCallback parent;

    ArticleInfoErrorCallback(ArticleInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(ac error) {
        // Only a null error.a or 502 shows a toast; other values stay silent.
        if (error.a == null) {
            parent.activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            parent.activity.showToast("服务器错误");
        }
    }
}
