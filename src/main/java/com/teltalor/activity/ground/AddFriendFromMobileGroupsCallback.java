/*
 * Volley success listener that fills the mobile add-friend list with a MobileInviteAdapter. The
 * adapter is built from the phone contacts and the first returned group's sport id, name and code,
 * and then the loading dialog is dismissed.
 */
package com.teltalor.activity.ground;

import android.widget.ListView;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.adapter.MobileInviteAdapter;
import com.teltalor.model.Group;

import java.util.ArrayList;

class AddFriendFromMobileGroupsCallback implements Response.Listener<ArrayList<Group>> {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileGroupsCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(ArrayList<Group> response) {

        // Only the first group is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        Group group = response.get(0);
        activity.contactList = (ListView)activity.findViewById(R.id.groupList);
        activity.contactList.setAdapter(new MobileInviteAdapter(activity, activity.contacts, group.getSportId(),
                group.getName(), group.getCode()));
        activity.loadingDialog.dismiss();

    }
}
