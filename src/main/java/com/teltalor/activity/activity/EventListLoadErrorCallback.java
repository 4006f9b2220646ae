/*
 * Handles a failed first load of the event list. A 404 first calls listView.c(). Every error then
 * calls a(new Date()), shows a fetch-failure toast, dismisses the loading dialog and closes the
 * screen.
 */
package com.teltalor.activity.activity;

import java.util.Date;

class EventListLoadErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventListActivity activity;

    EventListLoadErrorCallback(EventListActivity activity) {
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
