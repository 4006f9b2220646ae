/*
 * onErrorResponse is empty, so a failed request shows no toast and changes no state in
 * ThirdRegisterInfoActivity.
 */
package com.teltalor.activity.login;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RegisterIgnoreErrorCallback implements Response.ErrorListener {

    final ThirdRegisterInfoActivity activity;

    RegisterIgnoreErrorCallback(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
    }
}
