/*
 * When its request fails, ends the list's refresh state stamped with the current time and changes
 * nothing else.
 */
package com.teltalor.activity.mine;

import java.util.Date;

/**
 * 我的活动加载完毕错误回调
 */
class MyActivityNoMoreErrorCallback implements com.android.volley.Response.ErrorListener {
    
    MyActivityNoMoreErrorCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.stopRefresh(new Date());
    }
    
    final MyActivityActivity activity;
}
