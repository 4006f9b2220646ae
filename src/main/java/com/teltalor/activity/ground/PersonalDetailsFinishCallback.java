/*
 * Volley error listener that closes the details screen on any error without showing a message,
 * whatever the status or cause.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PersonalDetailsFinishCallback implements Response.ErrorListener {

    final PersonalDetailsActivity activity;

    PersonalDetailsFinishCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.finish();

    }
}
