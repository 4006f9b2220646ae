/*
 * Takes the first profile from the login response and hands it to setDataAndLoad, and
 * LoginInitListener closes the screen afterwards.
 */
package com.teltalor.activity.login;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.UserProfile;

class LoginSuccessCallback implements Response.Listener<ArrayList<UserProfile>> {

    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> profiles) {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        UserProfile profile = profiles.get(0);
        activity.setDataAndLoad(profile, new LoginInitListener(this));
    }
}
