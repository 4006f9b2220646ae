/*
 * Takes the first feed in the result as the show and adds the header view built from it as a
 * non-selectable list header. It then loads the claps and calls f.
 */
package com.teltalor.activity.square;

import com.android.volley.Response;
import com.teltalor.model.Feed;

import java.util.ArrayList;

class ShowResponseListener implements Response.Listener<ArrayList<Feed>> {

    final ShowCommentActivity activity;

    ShowResponseListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Feed> result) {
        activity.show = result.get(0);
        activity.commentList.addHeaderView(activity.createHeaderView(), null, false);
        activity.loadClaps();
        activity.f();
    }
}
