/*
 * Success listener for the profile request that follows a friend add. It saves the first returned
 * profile through DataManager as a friend.
 */
package com.teltalor.adapter;

import com.teltalor.dao.DataManager;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class SaveUserCallback implements com.android.volley.Response.Listener<ArrayList<UserProfile>> {
    final AddFriendSuccessCallback parent;

    SaveUserCallback(AddFriendSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> response) {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        DataManager.getInstance().saveFriend(response.get(0));
    }
}
