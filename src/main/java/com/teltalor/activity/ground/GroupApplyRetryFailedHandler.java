/*
 * Error listener for GroupDetailActivity that shows the apply-failed toast on any Volley error;
 * its body matches GroupApplyFailedHandler exactly.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupApplyRetryFailedHandler implements Response.ErrorListener {

    final GroupDetailActivity activity;

    GroupApplyRetryFailedHandler(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("申请加入失败!");
    }
}
