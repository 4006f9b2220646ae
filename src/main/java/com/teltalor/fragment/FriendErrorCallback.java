/*
 * Error listener for AddFriendFragment that shows, for any failure, the same toast
 * FriendLookupCallback shows for an empty result.
 */
package com.teltalor.fragment;

class FriendErrorCallback implements com.android.volley.Response.ErrorListener {
    final AddFriendFragment owner;

    FriendErrorCallback(AddFriendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.showToast("对不起，该族友不存在！");
    }
}
