/*
 * Replaces the topic's feed list with the result and closes the loading dialog if it is showing.
 * It then picks the layout: an empty list sets the no-news layout and reloads the header, while
 * any feeds set topic_detail and set up the list view.
 */
package com.teltalor.activity.square;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.model.Feed;

import java.util.ArrayList;

class TopicFeedsResponseListener implements Response.Listener<ArrayList<Feed>> {

    final TopicsDetailsActivity activity;

    TopicFeedsResponseListener(TopicsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Feed> results) {
        activity.dataList.clear();
        activity.dataList.addAll(results);
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if (activity.dataList.size() == 0) {
            activity.setContentView(R.layout.topic_detail_no_news);
            activity.reloadHeader();
        } else {
            activity.setContentView(R.layout.topic_detail);
            activity.setupListView();
        }
    }
}
