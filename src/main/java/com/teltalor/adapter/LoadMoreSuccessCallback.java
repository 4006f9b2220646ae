/*
 * Success listener for the photo tab's load-more request. It appends the returned feeds to the
 * adapter's shared photo list and advances the page counter. When a page comes back shorter than
 * pageSize, it turns off further pull-up.
 */
package com.teltalor.adapter;

import com.teltalor.model.Feed;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

class LoadMoreSuccessCallback implements com.android.volley.Response.Listener<Object> {
    final PersonalDetailsAdapter owner;

    LoadMoreSuccessCallback(PersonalDetailsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        ArrayList<Feed> response = (ArrayList<Feed>) o;
        // A short page means no more data. With pageSize 40, a page of 25 items switches the list
        // to PULL_FROM_START.
        if (response.size() < owner.pageSize) {
            owner.holder.albumList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // Page is incremented only on success, so a failed load-more asks for the same page again
        // next time.
        owner.page++;
        owner.holder.albumList.j();
        owner.photos.addAll(response);
        owner.albumAdapter.notifyDataSetChanged();
    }
}
