/*
 * When the first-page request fails, only ends the refresh animation with the current time. The
 * lists, page counter and load-more state stay as they were.
 */
package com.teltalor.activity.mine;

import java.util.Date;

/**
 * 我的活动第一页错误回调
 */
class MyActivityFirstPageErrorCallback implements com.android.volley.Response.ErrorListener {
    
    MyActivityFirstPageErrorCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误返回
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.stopRefresh(new Date());
    }
    
    final MyActivityActivity activity;
}
