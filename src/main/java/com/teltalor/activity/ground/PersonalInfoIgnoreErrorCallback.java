/*
 * Volley error listener for the info screen that ignores every error, showing nothing and changing
 * no state.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PersonalInfoIgnoreErrorCallback implements Response.ErrorListener {

    final PersonalInfoActivity activity;

    PersonalInfoIgnoreErrorCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
