/*
 * On a failed load-more of signed-up activities, stops the load-more indicator. signPage is left
 * as is, so a retry fetches the same page.
 */
package com.teltalor.activity.mine;

/**
 * 我报名的活动加载更多失败回调
 */
class MyActivitySecondLoadMoreErrorCallback implements com.android.volley.Response.ErrorListener {

    MyActivitySecondLoadMoreErrorCallback(MyActivityActivity activity) {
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
