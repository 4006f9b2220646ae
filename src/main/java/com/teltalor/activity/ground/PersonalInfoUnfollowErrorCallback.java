/*
 * Volley error listener for unfollowing on the info screen. Any error shows the unfollow-failed
 * toast and leaves buttons, flags and stored friends unchanged.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PersonalInfoUnfollowErrorCallback implements Response.ErrorListener {

    final PersonalInfoActivity activity;

    PersonalInfoUnfollowErrorCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.showToast("取消关注失败！");

    }
}
