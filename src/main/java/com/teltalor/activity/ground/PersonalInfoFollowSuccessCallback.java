/*
 * Volley success listener for following a user on the info screen. It saves the profile locally,
 * swaps plus for reduce, sets loaded to true and flag to 1, then reloads the profile through
 * loadProfile.
 */
package com.teltalor.activity.ground;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;

import java.util.ArrayList;

class PersonalInfoFollowSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final PersonalInfoActivity activity;

    PersonalInfoFollowSuccessCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Integer> response) {

        activity.showToast("关注成功！");
        activity.dao.saveFriend(activity.userInfo); //保存好友资料
        activity.findViewById(R.id.plus).setVisibility(View.GONE);
        activity.findViewById(R.id.reduce).setVisibility(View.VISIBLE);
        activity.loaded = true;
        activity.flag = 1;
        activity.loadProfile();

    }
}
