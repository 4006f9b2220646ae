/*
 * Opens PersonalInfoActivity for the recommended user when the row body, rather than the add
 * button, is tapped. It passes the user id and a flag of 0 as extras, and starts the activity from
 * the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.dao.user.Recommend;

class FriendItemClickListener implements View.OnClickListener {
    final Recommend user;
    final NewFriendsAdapter adapter;

    FriendItemClickListener(NewFriendsAdapter adapter, Recommend user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PersonalInfoActivity.class);
        // Cast to int as in AddFriendClickListener: PersonalInfoActivity reads "userId" as an int.
        intent.putExtra("userId", (int) user.getId());
        // GroupItemClickListener passes 1 for the same extra key.
        intent.putExtra("flag", 0);
        adapter.context.startActivity(intent);
    }
}
