/*
 * Takes a loaded list of group members and appends it to the activity's userList. It then builds a
 * ContactAdapter over the activity's type, groupId, contacts, friendUsers and userList, and
 * dismisses the loading dialog.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.adapter.ContactAdapter;
import com.teltalor.model.GroupMember;

import java.util.ArrayList;

class AddFriendLoadCallback implements Response.Listener<ArrayList<GroupMember>> {

    final AddFriendFromMobileActivity activity;

    AddFriendLoadCallback(AddFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<GroupMember> response) {
        activity.userList.addAll(response);
        // A new adapter is made on each reply instead of notifying the old one.
        activity.contactList.setAdapter(new ContactAdapter(activity, activity.type, activity.groupId,
                activity.contacts, activity.friendUsers, activity.userList));
        activity.loadingDialog.dismiss();
    }
}
