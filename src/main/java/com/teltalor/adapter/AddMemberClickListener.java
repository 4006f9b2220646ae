/*
 * Handles a tap on the add button of a MemberSelectAdapter row in friend mode. When the row's
 * check state is still 0, it marks the row 2, swaps the button for the "已添加" label, redraws the
 * list and asks the adapter to send a friend request for the row's user.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.User;
import com.teltalor.model.UserProfile;

class AddMemberClickListener implements View.OnClickListener {

    ///// 字段 /////

    final MemberSelectAdapter adapter;
    final int position;
    final MemberViewHolder holder;
    final User member;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    AddMemberClickListener(MemberSelectAdapter adapter,
                           int position,
                           MemberViewHolder holder,
                           User member){
        // 字段赋值
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.member = member;
    }


    @Override
    public void onClick(View v) {
        // Only state 0 reacts, so a second tap, or a tap on a row already at 1 or 2, does nothing
        // and sends no duplicate request.
        if(adapter.checkStates.get(position) == 0){
            adapter.checkStates.put(position, 2);
            holder.addButton.setVisibility(View.GONE);
            holder.addedLabel.setVisibility(View.VISIBLE);
            holder.addedLabel.setText("已添加");
            adapter.notifyDataSetChanged();
            // The user is wrapped in a UserProfile, which addFriend hands to
            // AddMemberSuccessListener so it can be saved once the server accepts.
            adapter.addFriend(new UserProfile(member));
        }
    }
}
