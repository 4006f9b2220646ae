/*
 * Volley success listener for the mobile add-friend screen. It appends the response to
 * friendUsers, then branches on the activity's type. Type 0 marks and sorts the phone contacts,
 * shows them and binds the search button. Type 1 passes groupId to markReady. Any other value
 * shows a network error toast.
 */
package com.teltalor.activity.ground;

import android.widget.ListView;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.Collections;

class AddFriendFromMobileContactsCallback implements Response.Listener<Object> {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileContactsCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {

        // The unchecked cast to a raw ArrayList throws ClassCastException if the response is any
        // other type.
        activity.friendUsers.addAll((ArrayList) response);
        activity.contactList = (ListView) activity.findViewById(R.id.groupList);

        //prepare to fill in adapter
        if (activity.type == 0) {

            activity.pendingContacts = AddFriendFromMobileActivity.markContactStatus(activity, activity.contacts,
                    activity.friendUsers);
            Collections.sort(activity.pendingContacts, activity.dataHelper);

            activity.contactList.setAdapter(new ContactAdapter(activity, activity.type,
                    activity.pendingContacts, activity.friendUsers, activity.dao.getFriendsByName(),
                    activity.unregisteredCount, activity.friendCount, activity.inviteCount));

            activity.cancelView.setOnClickListener(new AddFriendFromMobileSearchClickListener(this));
            // The loading dialog is dismissed only on the type 0 branch.
            activity.loadingDialog.dismiss();

        } else if (activity.type == 1) {

            activity.markReady(activity.groupId);

        } else {

            activity.showToast("网络连接出错！");

        }

    }
}
