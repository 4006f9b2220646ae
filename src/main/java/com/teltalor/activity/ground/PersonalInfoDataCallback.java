/*
 * Volley success listener that fills the info screen from the first returned profile. It wires
 * click handlers, refreshes details, loads photos and fetches data. It then chooses between the
 * reduce button, the plus button or hiding yourButton. That choice uses the local friend table and
 * the stored own user id, both compared with activity.userId rather than the loaded profile's id.
 */
package com.teltalor.activity.ground;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.dao.user.Friend;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class PersonalInfoDataCallback implements Response.Listener<ArrayList<UserProfile>> {

    final PersonalInfoActivity activity;

    PersonalInfoDataCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    /**
     * An empty response shows the error and closes the screen; otherwise only the first profile
     * is kept.
     */
    @Override
    public void onResponse(ArrayList<UserProfile> response) {

        if (response.isEmpty()) {
            activity.showToast("数据错误，请确认该用户是否存在");
            activity.finish();
            return;
        }

        activity.userInfo = response.get(0);

        activity.activityTouchLayout.setOnClickListener(activity);
        activity.findViewById(R.id.action).setOnClickListener(activity);

        //获取数据
        activity.refreshDetails();
        activity.loadPhotos();
        activity.fetchData();

        //加载本地好友数据
        for (Friend friend : activity.dao.getFriendsByName())
        {
            if ((int) friend.getId() == activity.userId) { //看是否是好友

                activity.loaded = true;
                break;

            }
        }
        // Three cases: a known friend gets reduce, another user gets plus, and your own profile
        // hides yourButton. For example, dao.getUserId() equal to userId with no friend match
        // takes the last branch.
        if (activity.loaded) {

            activity.findViewById(R.id.reduce).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.plus).setVisibility(View.GONE);
            activity.findViewById(R.id.reduce).setOnClickListener(activity);

        } else if (activity.dao.getUserId() != activity.userId) {

            activity.findViewById(R.id.plus).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.reduce).setVisibility(View.GONE);
            activity.findViewById(R.id.plus).setOnClickListener(activity);

        } else {

            activity.yourButton.setVisibility(View.GONE);

        }

    }
}
