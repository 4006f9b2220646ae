/*
 * Volley error listener for GroupDetailActivity that shows the same apply-failed toast for any
 * error, without reading the error or its status.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupApplyFailedHandler implements Response.ErrorListener {

    final GroupDetailActivity activity;

    GroupApplyFailedHandler(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("申请加入失败!");
    }
}
