/*
 * Success listener for the addFriend request. It marks the row as added in both the adapter flags
 * and the visible holder. It then fetches the new friend's profile, which SaveUserCallback stores
 * locally and LoadErrorCallback receives on failure.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.Toast;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

import java.util.ArrayList;

class AddFriendSuccessCallback implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final AddFriendClickListener parent;

    AddFriendSuccessCallback(AddFriendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ArrayList<Integer> response) {
        Toast.makeText(parent.adapter.context, "添加成功！", Toast.LENGTH_SHORT).show();
        // The flag outlives this holder. The direct view changes below only update the row as it
        // is drawn now.
        parent.adapter.addedFlags.put(parent.position, true);
        parent.holder.addButton.setVisibility(View.GONE);
        parent.holder.addedText.setVisibility(View.VISIBLE);
        parent.holder.addedText.setText("已添加");
        // The profile request runs after the UI update, so a failure here does not undo the added
        // state.
        DzApplication.addRequest(ApiRequests.getUserInfo((int) parent.user.getId(), new SaveUserCallback(this), new LoadErrorCallback(this)));
    }
}
