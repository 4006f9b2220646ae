/*
 * Volley error listener for the details screen's profile load. Any error, regardless of status,
 * shows the user-may-not-exist toast and closes the screen.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PersonalDetailsErrorCallback implements Response.ErrorListener {

    final PersonalDetailsActivity activity;

    PersonalDetailsErrorCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.showToast("数据错误，请确认该用户是否存在");
        activity.finish();

    }
}
