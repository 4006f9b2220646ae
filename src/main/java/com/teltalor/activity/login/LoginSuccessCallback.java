package com.teltalor.activity.login;

import java.util.ArrayList;

import com.a.a.x;
import com.teltalor.model.UserProfile;

class LoginSuccessCallback implements x<ArrayList<UserProfile>> {

    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void a(ArrayList<UserProfile> profiles) {
        UserProfile profile = profiles.get(0);
        activity.setDataAndLoad(profile, new LoginInitListener(this));
    }
}
