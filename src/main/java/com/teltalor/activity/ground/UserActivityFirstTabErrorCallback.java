package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

import java.util.Date;

class UserActivityFirstTabErrorCallback implements w {

    final UserActivityActivity activity;

    UserActivityFirstTabErrorCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    /**
     * Failure only ends the refresh indicator; the existing lists stay as they were.
     */
    @Override
    public void a(ac error) {

        activity.listView.stopRefresh(new Date());

    }
}
