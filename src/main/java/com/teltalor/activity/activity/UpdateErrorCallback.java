package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UpdateErrorCallback implements Response.ErrorListener {

    final ActivityUpdateActivity activity;

    UpdateErrorCallback(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
