/*
 * Error listener for GroupDetailsActivity that shows the join-failed toast for any Volley error,
 * ignoring the error details.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupDetailsJoinFailedHandler implements Response.ErrorListener {

    final GroupDetailsActivity activity;

    GroupDetailsJoinFailedHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("申请加入失败!");
    }
}
