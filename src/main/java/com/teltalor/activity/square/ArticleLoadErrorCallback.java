/*
 * Error listener for an article load on ArticleActivity that maps each failure to one of three
 * toasts.
 */
package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ArticleLoadErrorCallback implements Response.ErrorListener {
    private final ArticleActivity activity;

    ArticleLoadErrorCallback(final ArticleActivity activity) { this.activity = activity; }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // 404 gets its own message; every other error.networkResponse.statusCode value is reported as a server error.
        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode == 404) {
                activity.showToast("数据加载失败");
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            // A null networkResponse means no HTTP reply arrived at all, for example when there is
            // no connection.
            activity.showToast("无法连接服务器");
        }
    }
}
