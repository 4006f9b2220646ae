package com.teltalor.activity;

import com.teltalor.model.UserProfile;

import java.util.ArrayList;

/**
 * Handles a failed friend list load
 */
class BaseErrorCallback implements com.android.volley.Response.ErrorListener {
    final BaseActivity activity;

    BaseErrorCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response = error.networkResponse;

        if(response != null) {
            // A 404 counts as having no friends: an empty list is saved and readiness is marked,
            // with no error reported.
            if(response.statusCode == 404) {
                // Put in an empty list and notify ready for special case
                activity.dao.saveFriends(new ArrayList<UserProfile>());
                BaseActivity.setReady(activity, 1);
                return;
            }
        } else {
            // Only a missing response gets a toast. Every non-404 failure still reaches
            // onLoadError(true).
            activity.showToast("无法连接到服务器");
        }

        // Report the failure to the listener
        activity.loadListener.onLoadError(true);
    }
}
