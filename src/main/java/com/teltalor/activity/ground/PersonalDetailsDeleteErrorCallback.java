/*
 * Volley error listener for removing a friend on the details screen. Any error only shows the
 * delete-failed toast and leaves buttons and stored friends unchanged.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PersonalDetailsDeleteErrorCallback implements Response.ErrorListener {

    final PersonalDetailsActivity activity;

    PersonalDetailsDeleteErrorCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.showToast("删除好友失败！");

    }
}
