package com.teltalor.activity.activity;

/**
 * No error leads to any action.
 */
class FindFriendErrorCallback implements com.a.a.w {
    final FindFriendFromMobileActivity activity;

    FindFriendErrorCallback(FindFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        com.a.a.m response = error.a;

        if (response != null) {
        }
    }
}
