/*
 * Handles the invite button of a FriendInviteAdapter row. A tap in state 0 shows the "已邀请" label,
 * moves the row to state 1 and refreshes the list. It then queues the request built by
 * ApiRequests.updateGroupMemberRemark for the adapter's group and the friend's id, with null as
 * the third argument. InviteSuccessListener2 and InviteErrorListener2 get the result and reach the
 * adapter through this listener.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.DzApplication;
import com.teltalor.dao.user.Friend;
import com.teltalor.api.ApiRequests;

class InviteClickListener implements View.OnClickListener {

    ///// 字段 /////

    final FriendInviteAdapter adapter;
    final int position;
    final FriendViewHolder2 holder;
    final Friend friend;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    InviteClickListener(FriendInviteAdapter adapter,
                        int position,
                        FriendViewHolder2 holder,
                        Friend friend){
        // 字段赋值
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.friend = friend;
    }


    @Override
    public void onClick(View v) {
        if(adapter.checkStates.get(position) == 0){
            holder.addButton.setVisibility(View.GONE);
            holder.addedLabel.setVisibility(View.VISIBLE);
            holder.addedLabel.setText("已邀请");

            // The state is set before the request is queued, and neither result listener changes
            // it, so the row stays at 1 even when the request fails. Only a tap in state 0 gets
            // here, so repeated taps send nothing.
            adapter.checkStates.put(position, 1);
            adapter.notifyDataSetChanged();

            DzApplication.addRequest(ApiRequests.updateGroupMemberRemark(adapter.groupId, Long.valueOf(friend.getId()).intValue(),
                    null, new InviteSuccessListener2(this), new InviteErrorListener2(this)));
        }
    }
}
