/*
 * Handles a successful friend-add response by telling the user and saving the added profile
 * locally through DataManager.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.teltalor.dao.DataManager;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class AddSuccessListener implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final ContactAdapter owner;
    final UserProfile user;

    AddSuccessListener(ContactAdapter mobileFriendAdapter1, UserProfile user3) {
        owner = mobileFriendAdapter1;
        user = user3;
    }

    @Override
    public void onResponse(ArrayList<Integer> serializable) {
        Toast.makeText(owner.context, "添加成功！", Toast.LENGTH_LONG).show();
        DataManager.getInstance().saveFriend(user);
    }
}
