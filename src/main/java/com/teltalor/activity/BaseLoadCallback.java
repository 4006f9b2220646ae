package com.teltalor.activity;

import com.teltalor.model.UserProfile;

import java.util.ArrayList;

/**
 * Stores the loaded friends
 */
class BaseLoadCallback implements com.android.volley.Response.Listener<ArrayList<UserProfile>> {
    final BaseActivity activity;

    BaseLoadCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> friends) {
        // Persist the result
        activity.dao.saveFriends(friends);

        // Mark the readiness flag to true
        BaseActivity.setReady(activity, 1);
    }
}
