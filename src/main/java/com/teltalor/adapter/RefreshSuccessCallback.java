/*
 * Success listener for the photo tab's pull-down refresh. It replaces the shared photo list with
 * the returned page, toggles the empty-state view and sets the pull mode from the page size. It
 * also resets paging so the next pull-up asks for page 1.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

class RefreshSuccessCallback implements com.android.volley.Response.Listener<Object> {
    final PersonalDetailsAdapter owner;

    RefreshSuccessCallback(PersonalDetailsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        ArrayList<Feed> response = (ArrayList<Feed>) o;
        // An empty result hides the grid and shows the no-photo layout. Any results reverse this.
        if (response.size() == 0) {
            owner.holder.emptyLayout.setVisibility(View.VISIBLE);
            owner.holder.albumList.setVisibility(View.GONE);
        } else {
            owner.holder.emptyLayout.setVisibility(View.GONE);
            owner.holder.albumList.setVisibility(View.VISIBLE);
        }

        // A full page keeps both directions. With pageSize 40, 40 items allow pull-up, and 39 or
        // fewer allow only pull-down.
        if (response.size() < owner.pageSize) {
            owner.holder.albumList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else
            owner.holder.albumList.setMode(PullToRefreshBase.Mode.BOTH);
        // Page 0 has just been loaded, so the next load-more starts at 1.
        owner.page = 1;
        // Clearing before adding makes a refresh replace the list rather than append to it.
        owner.photos.clear();
        owner.holder.albumList.j();
        owner.photos.addAll(response);
        owner.albumAdapter.notifyDataSetChanged();
    }
}
