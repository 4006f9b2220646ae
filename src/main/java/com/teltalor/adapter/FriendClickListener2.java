/*
 * Opens PersonalInfoActivity for the friend a MineAdapter friend row shows, through the adapter's
 * MineActivity. The friend's id is cast to int before it is put as the "userId" extra, so the
 * extra is stored as an int.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.dao.user.Friend;

//我的好友的itemLSitener
class FriendClickListener2 implements View.OnClickListener{
	final Friend friend;
	final MineAdapter adapter;
	FriendClickListener2(MineAdapter adapter,Friend friend){
		this.adapter=adapter;
		this.friend=friend;
	}
	@Override
	public void onClick(View v){
		adapter.activity.startActivity(new Intent(adapter.activity,PersonalInfoActivity.class)
		.putExtra("userId", (int)friend.getId()));
	}

}
