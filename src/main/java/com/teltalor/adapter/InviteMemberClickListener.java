/*
 * Handles the add button of a MemberSelectAdapter row in invite mode. A tap on a row in state 0
 * moves it to 1, swaps the button for the "等待接受" label, redraws the list and asks the adapter to
 * invite the row's user into its group. Rows in any other state ignore the tap, so no second
 * invite is sent.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.User;

class InviteMemberClickListener implements View.OnClickListener {

    ///// 字段 /////

    final MemberSelectAdapter adapter;
    final int position;
    final MemberViewHolder holder;
    final User member;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    InviteMemberClickListener(MemberSelectAdapter adapter,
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
    public void onClick(View view) {
        if(adapter.checkStates.get(position) == 0){
            adapter.checkStates.put(position, 1);
            holder.addButton.setVisibility(View.GONE);
            holder.addedLabel.setVisibility(View.VISIBLE);
            holder.addedLabel.setText("等待接受");
            adapter.notifyDataSetChanged();

            adapter.inviteUser(member);
        }
    }
}
