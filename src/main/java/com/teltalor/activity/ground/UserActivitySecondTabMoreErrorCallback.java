package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class UserActivitySecondTabMoreErrorCallback implements w {

    final UserActivityActivity activity;

    UserActivitySecondTabMoreErrorCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    /**
     * Failure only stops the load-more indicator; createPage is not advanced.
     */
    @Override
    public void a(ac error) {

        activity.listView.stopLoadMore();

    }
}
