/*
 * Handles a user search reply for AddFriendFragment. A list of size 0 shows a toast. Otherwise
 * only the first profile is used: its id is cast to int and sent as userId to
 * PersonalInfoActivity.
 */
package com.teltalor.fragment;

import android.content.Intent;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class FriendSearchCallback implements com.android.volley.Response.Listener<ArrayList<UserProfile>> {
    final AddFriendFragment owner;

    FriendSearchCallback(AddFriendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> response) {
        if (response.size() <= 0) {
            owner.showToast("对不起，该族友不存在！");
        } else {
            Intent intent = new Intent(owner.getActivity(),
                    PersonalInfoActivity.class);
            intent.putExtra("userId", (int) response.get(0).getId());
            owner.startActivity(intent);
        }
    }
}
