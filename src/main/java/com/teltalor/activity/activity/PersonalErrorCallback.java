package com.teltalor.activity.activity;

/**
 * Every error ends the pull-refresh first.
 */
class PersonalErrorCallback implements com.android.volley.Response.ErrorListener {
    final ActivityPersonalActivity activity;

    PersonalErrorCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.stopRefresh();

        com.android.volley.NetworkResponse detail = error.networkResponse;
        if (detail != null) {
            // A 404 means no further comments, so load-more stops and the loaded comments stay.
            // Other failures only show a toast.
            if (detail.statusCode == 404) {
                activity.listView.stopLoadMore();
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接到服务器");
        }
    }
}
