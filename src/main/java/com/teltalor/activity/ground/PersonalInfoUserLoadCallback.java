/*
 * Volley success listener that resolves a user for the info screen. The first profile's id, cast
 * to int, becomes userId before loadProfile runs. A null or empty list shows the user-missing
 * toast and closes the screen.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class PersonalInfoUserLoadCallback implements Response.Listener<ArrayList<UserProfile>> {

    final PersonalInfoActivity activity;

    PersonalInfoUserLoadCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<UserProfile> response) {

        if (response != null && response.size() > 0) {

            activity.userId = (int)response.get(0).getId();
            activity.loadProfile();

        } else {

            activity.showToast("数据错误，请确认该用户是否存在");
            activity.finish();

        }

    }
}
