package com.teltalor.activity.mine;

/**
 * 活动列表加载更多失败回调
 */
class MyEventLoadMoreErrorCallback implements com.android.volley.Response.ErrorListener {
    
    /**
     * A failure stops the load-more and is told; currentPage is unchanged, so the next load-more
     * requests the same page.
     */
    MyEventLoadMoreErrorCallback(MyEventActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.stopLoadMore();
        activity.showToast(error.networkResponse == null ? "无法连接到服务器" : "服务器错误");
    }
    
    final MyEventActivity activity;
}
