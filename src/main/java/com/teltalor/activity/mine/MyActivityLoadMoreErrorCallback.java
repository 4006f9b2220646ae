package com.teltalor.activity.mine;

/**
 * 我的活动加载更多错误回调
 */
class MyActivityLoadMoreErrorCallback implements com.a.a.w {
    
    MyActivityLoadMoreErrorCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误
     */
    @Override
    public void a(com.a.a.ac error) {
        // createPage is left unchanged, so the next load-more retries the same page.
        activity.listView.stopLoadMore();
    }
    
    final MyActivityActivity activity;
}
