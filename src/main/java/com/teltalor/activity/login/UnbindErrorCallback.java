package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Shows an unbind-failure toast for any error on the unbind request; no status code or activity
 * state is checked or changed.
 */
class UnbindErrorCallback implements Response.ErrorListener{

    final BindingActivity activity;

    UnbindErrorCallback(BindingActivity bindingActivity) {
        activity=bindingActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        activity.showToast("解除绑定失败。");
    }
}
