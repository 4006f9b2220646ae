/*
 * Error listener for the photo tab's pull-down refresh. It calls j() on the album list, and
 * switches the list to pull-down only when the server answers with status 404.
 */
package com.teltalor.adapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshErrorCallback implements com.android.volley.Response.ErrorListener {
    final PersonalDetailsAdapter owner;

    RefreshErrorCallback(PersonalDetailsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.holder.albumList.j();
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // A null networkResponse or any other status leaves the pull mode and the photo list
        // unchanged.
        if (networkResponse != null && networkResponse.statusCode == 404) {
            owner.holder.albumList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
