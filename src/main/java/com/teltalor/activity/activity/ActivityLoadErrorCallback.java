/*
 * Volley error listener tied to ActivityUpdateActivity whose onErrorResponse body is empty, so a
 * failed load changes no state and shows no message.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ActivityLoadErrorCallback implements Response.ErrorListener {

    final ActivityUpdateActivity activity;

    ActivityLoadErrorCallback(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
