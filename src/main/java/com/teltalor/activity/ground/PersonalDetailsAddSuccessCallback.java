/*
 * Volley success listener for adding a friend from the details screen. It ignores the response
 * content, shows the reduce button in place of the plus button and saves the user's profile to the
 * local friend table.
 */
package com.teltalor.activity.ground;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

class PersonalDetailsAddSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final PersonalDetailsActivity activity;

    PersonalDetailsAddSuccessCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Integer> response) {

        activity.showToast("添加成功！");
        activity.reduceButton.setVisibility(View.VISIBLE);
        activity.plusButton.setVisibility(View.GONE);
        activity.dao.saveFriend(activity.userInfo);

    }
}
