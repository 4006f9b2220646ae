package com.teltalor.activity.stadium;

import android.widget.Toast;

class StadiumInOrderErrorListener implements com.a.a.w {
    final StadiumInOrderActivity activity;

    StadiumInOrderErrorListener(StadiumInOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        Toast.makeText(activity, "onErrorResponse", Toast.LENGTH_SHORT).show();
        // Loading stops on every error. A 404 on error.a.a marks the list as ended; other codes
        // show no toast here.
        activity.venueList.stopLoading();
        final com.a.a.m response = error.a;
        if (response != null) {
            if (response.a == 404) {
                activity.venueList.setNoMoreData();
            }
        } else {
            activity.showToast("无法连接至服务器");
        }
    }
}
