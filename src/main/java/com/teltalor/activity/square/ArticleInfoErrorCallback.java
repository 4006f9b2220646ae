/*
 * Error listener for the author-profile request that ArticleInfoLoadCallback starts. It reaches
 * the activity through that parent and shows a toast only when the server cannot be reached or
 * answers 502.
 */
package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ArticleInfoErrorCallback implements Response.ErrorListener {
    /**
     * Held only to reach parent.activity for showing toasts.
     */
    final ArticleInfoLoadCallback parent;

    ArticleInfoErrorCallback(ArticleInfoLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a null error.networkResponse or 502 shows a toast; other values stay silent.
        if (error.networkResponse == null) {
            parent.activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            parent.activity.showToast("服务器错误");
        }
    }
}
