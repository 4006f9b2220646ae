/*
 * Click handler for the add button in a recommended-friend row. It queues an addFriend request
 * from the current user to the recommended user. It passes itself to both result callbacks, which
 * read its adapter, position and holder to update that row.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Recommend;

class AddFriendClickListener implements View.OnClickListener {
    final Recommend user;
    final int position;
    /**
     * The holder is captured when the row is bound. The adapter's addedFlags entry for position is
     * what keeps the added state when the row is recycled.
     */
    final NewFriendViewHolder holder;
    final NewFriendsAdapter adapter;

    AddFriendClickListener(NewFriendsAdapter adapter, Recommend user, int position, NewFriendViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The request goes through DzApplication's queue. user.getId() is narrowed to int for the
        // request.
        DzApplication.addRequest(ApiRequests.addFriend(DataManager.getInstance().getUserId(), (int) user.getId(),
                new AddFriendSuccessCallback(this), new AddFriendErrorCallback(this)));
    }
}
