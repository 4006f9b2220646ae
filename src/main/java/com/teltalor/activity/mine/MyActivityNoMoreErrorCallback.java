package com.teltalor.activity.mine;

import java.util.Date;

/**
 * 我的活动加载完毕错误回调
 */
class MyActivityNoMoreErrorCallback implements com.a.a.w {
    
    MyActivityNoMoreErrorCallback(MyActivityActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误
     */
    @Override
    public void a(com.a.a.ac error) {
        // On failure only the refresh indicator stops; the created list keeps its contents.
        activity.listView.stopRefresh(new Date());
    }
    
    final MyActivityActivity activity;
}
