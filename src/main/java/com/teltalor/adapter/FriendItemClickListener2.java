/*
 * Opens PersonalInfoActivity for the friend in a FriendInviteAdapter row when the row is tapped.
 * It passes the friend's id, narrowed from long to int, as the "userId" extra and starts the
 * activity from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.dao.user.Friend;

class FriendItemClickListener2 implements View.OnClickListener {

    ///// 字段 /////

    final FriendInviteAdapter adapter;
    final Friend friend;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    FriendItemClickListener2(FriendInviteAdapter adapter, Friend friend){
        // 字段赋值
        this.adapter = adapter;
        this.friend = friend;
    }


    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, PersonalInfoActivity.class)
                .putExtra("userId", Long.valueOf(friend.getId()).intValue()));
    }
}
