/*
 * Volley error listener for loading more on the second tab. It only stops the load-more indicator,
 * leaving createPage and the lists as they were.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UserActivitySecondTabMoreErrorCallback implements Response.ErrorListener {

    final UserActivityActivity activity;

    UserActivitySecondTabMoreErrorCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.listView.stopLoadMore();

    }
}
