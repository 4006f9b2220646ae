package com.teltalor.activity.activity;

import java.util.Date;

class EventListLoadErrorCallback implements com.a.a.w {
    final EventListActivity activity;

    EventListLoadErrorCallback(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        com.a.a.m response = error.a;

        // Only a 404 calls c(). Every failure shows a toast and closes the screen.
        if (response != null) {
            if (response.a == 404) {
                activity.listView.c();
            }
        }

        activity.listView.a(new Date());
        activity.showToast("赛事信息获取失败");
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
