package com.teltalor.activity.activity;

/**
 * The success result is discarded.
 */
class FindFriendNoopCallback implements com.a.a.x<Object> {
    final FindFriendFromMobileActivity activity;

    FindFriendNoopCallback(FindFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        // Nothing to do on success.
    }
}
