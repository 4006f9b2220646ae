/*
 * On a successful list response, sets the manager's user id to 0 and its token to an empty string;
 * the received list is never read.
 */
package com.teltalor.dao;

import com.android.volley.Response;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class CityListCallback implements Response.Listener<ArrayList<UserProfile>> {

    final DataManager view;

    CityListCallback(DataManager view){
        this.view = view;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> data) {

        view.setUserId(0);
        view.setToken("");
    }
}
