/*
 * Ends a pull-to-refresh after a load error on GroupDetailsActivity.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupDetailsLoadErrorHandler implements Response.ErrorListener {

    final GroupDetailsActivity activity;

    GroupDetailsLoadErrorHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null) {
            // A 404 disables further pull loading; any other status shows no toast.
            if (error.networkResponse.statusCode == 404) {
                activity.listView.disablePullLoad();
            }
        } else activity.showToast("无法连接至服务器");

        // Runs on every branch, so the refresh always stops.
        activity.listView.stopRefresh();
    }
}
