/*
 * Volley error listener for loading more on the first tab. It only stops the load-more indicator,
 * so signPage and the lists stay unchanged.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UserActivityFirstTabMoreErrorCallback implements Response.ErrorListener {

    final UserActivityActivity activity;

    UserActivityFirstTabMoreErrorCallback(UserActivityActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.listView.stopLoadMore();

    }
}
