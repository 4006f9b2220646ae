/*
 * Saves the first profile from the third-party login response and loads it through setDataAndLoad,
 * and ThirdLoginInitListener then calls fetchUserInfo.
 */
package com.teltalor.activity.login;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.UserProfile;

class ThirdLoginDataCallback implements Response.Listener<ArrayList<UserProfile>> {

    final LoginActivity activity;

    ThirdLoginDataCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> profiles) {
        UserProfile userProfile = profiles.get(0);
        // profiles.get(0) is the same object as userProfile; the save runs before the load.
        activity.dao.saveUserInfo(profiles.get(0));
        activity.setDataAndLoad(userProfile, new ThirdLoginInitListener(this));
    }
}
