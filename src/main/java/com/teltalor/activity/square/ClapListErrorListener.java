package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ClapListErrorListener implements Response.ErrorListener {

    final ShowCommentActivity activity;

    ClapListErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a null error.networkResponse or a 502 gets a toast. Other failures are silent.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        }
    }
}
