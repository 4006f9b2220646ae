/*
 * Volley success listener for removing a friend on the details screen. It shows the success toast,
 * deletes the friend by jid, clears that user's notices and closes the screen.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;

import java.util.ArrayList;

class PersonalDetailsDeleteSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final PersonalDetailsActivity activity;

    PersonalDetailsDeleteSuccessCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Integer> response) {
        activity.showToast("删除成功！");
        activity.dao.deleteFriend(activity.userInfo.getJid()); //从好友表中删除
        activity.dao.clearFriendNotice(activity.userId);
        activity.finish();

    }
}
