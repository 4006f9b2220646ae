/*
 * When the event list request fails, shows a toast with the fixed text "1" and leaves the list and
 * refresh state untouched.
 */
package com.teltalor.activity.mine;

/**
 * 活动列表请求失败的回调
 */
class MyEventListErrorCallback implements com.android.volley.Response.ErrorListener {
    
    MyEventListErrorCallback(MyEventActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showToast("1");
    }
    
    final MyEventActivity activity;
}
