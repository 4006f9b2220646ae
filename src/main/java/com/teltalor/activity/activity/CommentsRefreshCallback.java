/*
 * Success listener for a comment refresh: replaces ActivityPersonalActivity's comments with the
 * response, resets page to 1, decides whether loading more stays available, rebinds the adapter
 * and closes the loading dialog.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Comment2;

import java.util.ArrayList;
import java.util.Date;

class CommentsRefreshCallback implements Response.Listener<ArrayList<Comment2>> {

    final ActivityPersonalActivity activity;

    CommentsRefreshCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Comment2> response) {
        activity.page = 1;
        activity.comments.clear();
        activity.comments.addAll(response);
        // Only exactly 20 comments counts as a full page: 20 enables pull-to-load, while 7 or 21
        // disables it.
        if (activity.comments.size() == 20) {
            activity.listView.setPullLoadEnable(activity);
        } else
            activity.listView.disablePullLoad();
        activity.listView.setAdapter(activity.adapter);
        activity.listView.setRefreshTime(new Date());
        activity.adapter.notifyDataSetChanged();
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
