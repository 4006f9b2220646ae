package com.teltalor.fragment;

/**
 * Every request error shows the same not-found toast as an empty result.
 */
class FriendErrorListener implements com.a.a.w {
    final AddFriendFragment owner;

    FriendErrorListener(AddFriendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.ac error) {
        owner.showToast("对不起，该族友不存在！");
    }
}
