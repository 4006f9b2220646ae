/*
 * Saves the first returned profile through activity.dao and then loads it with setDataAndLoad,
 * after which RegisterInitListener closes the screen.
 */
package com.teltalor.activity.login;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.UserProfile;

class RegisterDataCallback implements Response.Listener<ArrayList<UserProfile>> {

    final ThirdRegisterInfoActivity activity;

    RegisterDataCallback(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> profiles) {
        // The save runs before the load, and an empty list throws at get(0).
        activity.dao.saveUserInfo(profiles.get(0));

        activity.setDataAndLoad(profiles.get(0),new RegisterInitListener(this));
    }
}
