/*
 * Error listener for the load-more request from the photo tab's pull-up gesture. It calls j() on
 * the album list and switches the list to pull-down only when the server answers with status 404.
 */
package com.teltalor.adapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreErrorCallback implements com.android.volley.Response.ErrorListener {
    final PersonalDetailsAdapter owner;

    LoadMoreErrorCallback(PersonalDetailsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.holder.albumList.j();
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // A null networkResponse, or any status other than 404, leaves the pull mode unchanged, so
        // pull-up can be tried again.
        if (networkResponse != null && networkResponse.statusCode == 404)
            owner.holder.albumList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
