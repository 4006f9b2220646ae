package com.teltalor.activity.mine;

/**
 * 我报名的活动加载更多失败回调
 */
class MyActivitySecondLoadMoreErrorCallback implements com.a.a.w {

    MyActivitySecondLoadMoreErrorCallback(MyActivityActivity activity) {
        this.activity = activity;
    }

    /**
     * @param error 网络错误
     */
    @Override
    public void a(com.a.a.ac error) {
        // signPage stays put, so retrying load-more asks for the same page again.
        activity.listView.stopLoadMore();
    }

    final MyActivityActivity activity;
}
