/*
 * On any error loading the group, shows a toast, finishes GroupDetailActivity and closes the
 * loading dialog if it is still showing.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupDetailLoadErrorHandler implements Response.ErrorListener {

    final GroupDetailActivity activity;

    GroupDetailLoadErrorHandler(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("群族信息获取失败");
        activity.finish();
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
    }
}
