package com.teltalor.adapter;

/**
 * A failed profile fetch changes nothing, because the row is already shown as added.
 */
class LoadErrorCallback implements com.a.a.w {
    final AddFriendSuccessCallback parent;

    LoadErrorCallback(AddFriendSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(com.a.a.ac error) {

    }
}
