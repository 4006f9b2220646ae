/*
 * Success listener for GroupDetailsActivity that ignores the reply object and only shows a toast
 * saying the application was sent.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;

class GroupDetailsApplySentCallback implements Response.Listener<Object> {

    final GroupDetailsActivity activity;

    GroupDetailsApplySentCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        activity.showToast("已发送验申请！");
    }
}
