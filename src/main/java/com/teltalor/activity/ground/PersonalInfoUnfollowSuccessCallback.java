/*
 * Volley success listener for unfollowing on the info screen, the reverse of the follow listener.
 * It swaps reduce for plus, deletes the friend by jid and clears notices for userId. It then sets
 * loaded to false and flag to 0, and reloads through loadProfile.
 */
package com.teltalor.activity.ground;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;

import java.util.ArrayList;

class PersonalInfoUnfollowSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final PersonalInfoActivity activity;

    PersonalInfoUnfollowSuccessCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Integer> response) {

        activity.showToast("取消关注成功！");
        activity.findViewById(R.id.plus).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.reduce).setVisibility(View.GONE);
        activity.dao.deleteFriend(activity.userInfo.getJid()); //从好友表中删除
        activity.dao.clearFriendNotice(activity.userId);
        activity.loaded = false;
        activity.flag = 0;
        activity.loadProfile();

    }
}
