package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class AddFriendFromMobileErrorCallback implements w {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileErrorCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    /**
     * Errors leave the screen unchanged whether or not error.a is set.
     */
    @Override
    public void a(ac error) {

        if (error.a != null) {

        }

    }
}
