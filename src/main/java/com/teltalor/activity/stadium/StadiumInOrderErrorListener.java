package com.teltalor.activity.stadium;

import android.widget.Toast;

class StadiumInOrderErrorListener implements com.android.volley.Response.ErrorListener {
    final StadiumInOrderActivity activity;

    StadiumInOrderErrorListener(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity, "onErrorResponse", Toast.LENGTH_SHORT).show();
        // Loading stops on every error. A 404 on error.networkResponse.statusCode marks the list as ended; other codes
        // show no toast here.
        activity.venueList.stopLoading();
        final com.android.volley.NetworkResponse response = error.networkResponse;
        if (response != null) {
            if (response.statusCode == 404) {
                activity.venueList.setNoMoreData();
            }
        } else {
            activity.showToast("无法连接至服务器");
        }
    }
}
