package com.teltalor.adapter;

/**
 * Error listener for the profile request sent after a friend is added. It does nothing, so the row
 * stays marked as added and no friend is saved.
 */
class LoadErrorCallback implements com.android.volley.Response.ErrorListener {
    final AddFriendSuccessCallback parent;

    LoadErrorCallback(AddFriendSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
