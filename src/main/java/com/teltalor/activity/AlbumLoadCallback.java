/*
 * Handles one loaded album page. It ends the refresh with j(), appends the feeds to the activity's
 * photo list and redraws the adapter, after first checking whether the page was short.
 */
package com.teltalor.activity;

import com.teltalor.model.Feed;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

/**
 * Appends the loaded page of photos
 */
class AlbumLoadCallback implements com.android.volley.Response.Listener<ArrayList<Feed>> {
    final AlbumActivity activity;

    AlbumLoadCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Feed> response) {
        // A page shorter than pageSize is the last one. For example, with pageSize 20 and 12
        // feeds, only pulling from the start stays enabled. Page still advances on an empty page.
        if(response.size() < activity.pageSize)
            activity.listView.setMode(Mode.PULL_FROM_START);

        activity.page++;
        activity.listView.j();
        activity.photos.addAll(response);
        activity.adapter.notifyDataSetChanged();
    }
}
