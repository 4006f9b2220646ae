/*
 * On a failed load-more, only stops the load-more indicator. createPage is not advanced, so the
 * same page is requested next time.
 */
package com.teltalor.activity.mine;

/**
 * 我的活动加载更多错误回调
 */
class MyActivityLoadMoreErrorCallback implements com.android.volley.Response.ErrorListener {
    
    MyActivityLoadMoreErrorCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.stopLoadMore();
    }
    
    final MyActivityActivity activity;
}
