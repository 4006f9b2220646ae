package com.teltalor.dao;

import com.a.a.x;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

/**
 * Called with a list of user profiles; its only effect is the reset below.
 */
class CityListCallback implements x<ArrayList<UserProfile>> {

    final DataManager view;

    CityListCallback(DataManager view){
        this.view = view;
    }

    @Override
    public void a(ArrayList<UserProfile> data) {

        // For every list received, the user id becomes 0 and the token becomes an empty string.
        view.setUserId(0);
        view.setToken("");
    }
}
