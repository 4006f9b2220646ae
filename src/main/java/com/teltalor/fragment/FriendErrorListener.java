/*
 * Error listener for AddFriendFragment that shows, for any failure, the same toast
 * FriendSearchCallback shows for an empty result.
 */
package com.teltalor.fragment;

class FriendErrorListener implements com.android.volley.Response.ErrorListener {
    final AddFriendFragment owner;

    FriendErrorListener(AddFriendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.showToast("对不起，该族友不存在！");
    }
}
