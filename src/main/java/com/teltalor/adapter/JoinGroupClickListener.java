package com.teltalor.adapter;

import static com.teltalor.api.ApiRequests.joinGroupMember;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.dao.DataManager;

class JoinGroupClickListener implements View.OnClickListener {

    final GroupViewHolder2 holder;

    final com.teltalor.model.Notice item;

    final TribeMessageAdapter owner;

    JoinGroupClickListener(TribeMessageAdapter owner, GroupViewHolder2 holder, com.teltalor.model.Notice item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The join uses the group from the clicked view's tag, but the chat button set afterwards
        // uses the captured item. The user id comes from DataManager.getInstance().
        DzApplication.addToRequestQueue(
                joinGroupMember(((com.teltalor.model.Notice) v.getTag()).getGroup().getId(),
                        DataManager.getInstance().getUserId(),
                        new JoinGroupSuccessCallback(this, v),
                        new JoinGroupFailedCallback(this))
        );
    }
}
