/*
 * Shows the apply-failed toast on GroupDetailsActivity for any Volley error; neither the error nor
 * its status code is examined.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupDetailsApplyFailedHandler implements Response.ErrorListener {

    final GroupDetailsActivity activity;

    GroupDetailsApplyFailedHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("申请加入失败!");
    }
}
