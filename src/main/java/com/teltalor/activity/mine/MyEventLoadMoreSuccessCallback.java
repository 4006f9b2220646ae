package com.teltalor.activity.mine;

import com.teltalor.model.Cover;

import java.util.ArrayList;

/**
 * 活动列表加载更多成功回调
 */
class MyEventLoadMoreSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Cover>> {
    MyEventLoadMoreSuccessCallback(MyEventActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param response 加载更多之后的活动列表
     */
    @Override
    public void onResponse(ArrayList<Cover> response) {
        activity.currentPage += 1;
        activity.activities.addAll(response);
        activity.adapter.notifyDataSetChanged();
        // Loading stops on every page. A page under 20 items is the last; 20 matches the
        // first-page threshold.
        activity.listView.stopLoadMore();
        if (response.size() < 20) {
            activity.listView.disableLoadMore();
        }
    }
    
    final MyEventActivity activity;
}
