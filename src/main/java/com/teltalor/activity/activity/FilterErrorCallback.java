package com.teltalor.activity.activity;

import java.util.Date;

/**
 * Every error ends the pull-refresh and stamps the refresh time first.
 */
class FilterErrorCallback implements com.android.volley.Response.ErrorListener {
    final ActivityFilterShowActivity activity;

    FilterErrorCallback(ActivityFilterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.stopRefresh();
        activity.listView.setRefreshTime(new Date());

        // A 404 counts as no results, so the list is cleared and load-more stops. Other codes, or
        // no error.networkResponse at all, get separate toasts.
        com.android.volley.NetworkResponse detail = error.networkResponse;
        if (detail != null) {
            if (detail.statusCode == 404) {
                activity.listView.stopLoadMore();
                activity.activities.clear();
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接到服务器");
        }
    }
}
