/*
 * Error listener for ChoosePicActivity's picture load whose body is empty, so a failure changes
 * nothing and shows no message.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PicsLoadErrorCallback implements Response.ErrorListener {

    final ChoosePicActivity activity;

    PicsLoadErrorCallback(ChoosePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
