/*
 * Handles a failed load-more of the event list the same way as a failed first load. A 404 calls
 * c(). Then the list gets a(new Date()), a failure toast shows, the loading dialog closes and the
 * whole screen finishes.
 */
package com.teltalor.activity.activity;

import java.util.Date;

class EventListLoadMoreErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventListActivity activity;

    EventListLoadMoreErrorCallback(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse response = error.networkResponse;

        if (response != null) {
            if (response.statusCode == 404) {
                activity.listView.c();
            }
        }

        activity.listView.a(new Date());
        activity.showToast("赛事信息获取失败");
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
