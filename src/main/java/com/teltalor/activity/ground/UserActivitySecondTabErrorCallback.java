/*
 * Volley error listener for refreshing the second tab. It only ends the refresh with the current
 * time, keeping createList, displayed and createPage unchanged.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.util.Date;

class UserActivitySecondTabErrorCallback implements Response.ErrorListener {

    final UserActivityActivity activity;

    UserActivitySecondTabErrorCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.listView.stopRefresh(new Date());

    }
}
