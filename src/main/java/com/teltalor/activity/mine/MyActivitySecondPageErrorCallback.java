/*
 * When the first signed-up page request fails, just stops the refresh with the current time,
 * keeping the shown list and signPage unchanged.
 */
package com.teltalor.activity.mine;

import java.util.Date;

/**
 * 我报名的活动第一页错误回调
 */
class MyActivitySecondPageErrorCallback implements com.android.volley.Response.ErrorListener {
    
    MyActivitySecondPageErrorCallback(MyActivityActivity activity) {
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
