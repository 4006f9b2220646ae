/*
 * Volley error listener for the registration submit; any failure, whatever the status, shows the
 * same apply-failed toast on EventApplyActivity via the owning ApplyConfirmListener.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ApplyErrorCallback implements Response.ErrorListener {

    final ApplyConfirmListener owner;

    ApplyErrorCallback(ApplyConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.activity.showToast("报名失败");
    }
}
