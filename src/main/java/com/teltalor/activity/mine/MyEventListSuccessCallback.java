/*
 * Replaces the event list with the first response, rebinds the adapter, and uses the page size to
 * decide whether more pages can be loaded.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.Cover;

import java.util.ArrayList;
import java.util.Date;

/**
 * 活动列表请求成功的回调
 */
class MyEventListSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Cover>> {
    MyEventListSuccessCallback(MyEventActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param response 活动列表
     */
    @Override
    public void onResponse(ArrayList<Cover> response) {
        activity.activities.clear();
        activity.activities.addAll(response);
        activity.adapter.notifyDataSetChanged();
        activity.listView.setAdapter(activity.adapter);
        // With 20 or more items, the next request is page 2 and the activity becomes the load-more
        // listener. With 19 or fewer, load-more is disabled.
        if (response.size() > 19) {
            activity.currentPage = 2;
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.disableLoadMore();
        }
        activity.listView.stopRefresh(new Date());
    }
    
    final MyEventActivity activity;
}
