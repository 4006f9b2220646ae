/*
 * Volley success listener that builds the details screen from the first returned profile. It sets
 * the title, triggers fetchData, adds the header and copies the profile's sports, shows and groups
 * into the activity's lists. It then builds memberIds from the sport ids and installs a
 * PersonalDetailsAdapter. Finally it checks the local friend table for the profile's id and sets
 * the reduce, plus and note buttons from the result.
 */
package com.teltalor.activity.ground;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.adapter.PersonalDetailsAdapter;
import com.teltalor.dao.user.Friend;
import com.teltalor.model.Sport;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class PersonalDetailsDataLoadCallback implements Response.Listener<ArrayList<UserProfile>> {

    final PersonalDetailsActivity activity;

    PersonalDetailsDataLoadCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    /**
     * An empty response shows the error and closes the screen; otherwise only the first profile
     * is used.
     */
    @Override
    public void onResponse(ArrayList<UserProfile> response) {

        if (response.isEmpty()) {
            activity.showToast("数据错误，请确认该用户是否存在");
            activity.finish();
            return;
        }

        activity.userInfo = response.get(0);
        activity.titleView.setText(activity.userInfo.getName()); //主标题设置好友名字

        activity.fetchData();
        activity.listView.addHeader(activity.headerView);

        //fill in tag data
        activity.tagList.addAll(activity.userInfo.getSports());
        // memberIds gets a new list on every response, but tagList, activityList and friendList
        // keep earlier entries and grow.
        activity.memberIds = new ArrayList<Integer>();
        for (int i = 0; i < activity.tagList.size(); i++) {

            // Index i matches tagList, so the third sport's id lands at memberIds index 2.
            activity.memberIds.add(i, activity.tagList.get(i).getId());

        }

        //fill in activity data
        activity.activityList.addAll(activity.userInfo.getShows());

        //fill in friend data
        activity.friendList.addAll(activity.userInfo.getGroups());

        activity.detailsAdapter = new PersonalDetailsAdapter(activity,
                activity.userInfo, activity.friendList, activity.activityList, activity.listView, activity.memberIds);
        activity.listView.setAdapter(activity.detailsAdapter);

        for (Friend friend : activity.dao.getFriendsByName()) {

            // The stored id is cast to int before comparing. This method only ever sets expanded
            // to true, so a true value left from earlier stays true.
            if ((int) friend.getId() == activity.userInfo.getId()) {

                //看是否是好友
                activity.expanded = true;
                break;

            }

        }

        //判断扩展按钮
        if (activity.expanded) {

            activity.reduceButton.setVisibility(View.VISIBLE);
            activity.plusButton.setVisibility(View.GONE);
            activity.noteButton.setVisibility(View.VISIBLE);

        } else {

            activity.reduceButton.setVisibility(View.GONE);
            activity.plusButton.setVisibility(View.VISIBLE);
            activity.noteButton.setVisibility(View.GONE);

        }

    }
}
