/*
 * Shows a failure toast through the owning form's context when the registration update request
 * errors; the form stays open, so saving can be tried again.
 */
package com.teltalor.view.dialog;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SaveFailureCallback implements Response.ErrorListener {
    final SaveConfirmCallback owner;

    SaveFailureCallback(SaveConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(owner.dialog.context, "报名信息修改失败", Toast.LENGTH_SHORT).show();
    }
}
