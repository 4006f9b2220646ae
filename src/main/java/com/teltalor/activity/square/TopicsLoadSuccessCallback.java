/*
 * Appends a loaded page of Feed items to the activity's data list, advances the page counter, and
 * disables load-more when the page is short.
 */
package com.teltalor.activity.square;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.Feed;

class TopicsLoadSuccessCallback implements Response.Listener<ArrayList<Feed>> {
    private final TopicsDetailsActivity activity;

    TopicsLoadSuccessCallback(TopicsDetailsActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(final ArrayList<Feed> response) {
        activity.page++;
        activity.dataList.addAll(response);
        // A page smaller than pageSize is the last one; with a pageSize of 20, for example, 20
        // items keep loading on and 5 turn it off.
        if (response.size() < activity.pageSize) {
            activity.listView.disableLoadMore();
        }
        activity.adapter.notifyDataSetChanged();

        // Ends the list's loading state after the data change, as the error path in
        // TopicsLoadFinishCallback does.
        activity.listView.onLoadFinished();
    }
}
