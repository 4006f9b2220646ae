package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class UserActivityFirstTabMoreErrorCallback implements w {

    final UserActivityActivity activity;

    UserActivityFirstTabMoreErrorCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    /**
     * Failure only stops the load-more indicator; signPage is not advanced.
     */
    @Override
    public void a(ac error) {

        activity.listView.stopLoadMore();

    }
}
