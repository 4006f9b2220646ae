package com.teltalor.activity.ground;

import com.a.a.x;

class AddFriendFromMobileIgnoreCallback implements x<Object> {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileIgnoreCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    /**
     * The response is ignored; nothing on screen changes on success.
     */
    @Override
    public void a(Object response) {

    }
}
