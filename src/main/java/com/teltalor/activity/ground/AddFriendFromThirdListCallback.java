/*
 * Volley success listener that appends the returned group members to the activity's userList. It
 * binds an adapter chosen by thirdWay and type, then dismisses the loading dialog.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.adapter.FriendInviteAdapter;
import com.teltalor.adapter.MemberSelectAdapter;
import com.teltalor.model.GroupMember;

import java.util.ArrayList;

class AddFriendFromThirdListCallback implements Response.Listener<ArrayList<GroupMember>> {

    final AddFriendFromThirdActivity activity;

    AddFriendFromThirdListCallback(AddFriendFromThirdActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<GroupMember> response) {

        activity.userList.addAll(response); //将解析好的一组数据添加到数组中

        // thirdWay 0 builds an invite adapter. Otherwise only type 1 gets a member selection
        // adapter, and other types leave the list's adapter unchanged.
        if (activity.thirdWay == 0) {

            activity.adapter = new FriendInviteAdapter(activity,
                    activity.dao.getFriendsByName(), activity.userList, activity.groupId);
            activity.contactList.setAdapter(activity.adapter);

        } else {

            if (activity.type == 1) {

                activity.friendAdapter = new MemberSelectAdapter(activity, 1,
                        activity.friendList, activity.groupId, activity.userList);
                activity.contactList.setAdapter(activity.friendAdapter);

            }

        }
        // The dialog is dismissed on every branch, including the one that sets no adapter.
        activity.loadingDialog.dismiss(); //结束加载动画

    }
}
