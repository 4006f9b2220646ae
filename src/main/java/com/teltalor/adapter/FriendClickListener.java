/*
 * Opens PersonalInfoActivity for the friend bound to a tapped row, using the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.dao.user.Friend;

class FriendClickListener implements android.view.View.OnClickListener {
    final FriendAdapter owner;
    final Friend friend;

    FriendClickListener(FriendAdapter friendAdapter1, Friend friend2) {
        owner = friendAdapter1;
        friend = friend2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, PersonalInfoActivity.class);
        // The id is passed as an int extra named userId, converted through Long.valueOf and then
        // intValue. A flag extra of 1 is sent with it.
        intent.putExtra("userId", Long.valueOf(friend.getId()).intValue());
        intent.putExtra("flag", 1);
        owner.context.startActivity(intent);
    }
}
