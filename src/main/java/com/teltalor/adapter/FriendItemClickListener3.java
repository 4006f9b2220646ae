/*
 * Handles a tap on one group row built by FriendListAdapter2. In mode 0 it opens ChatActivity for
 * that group and closes the hosting ChatListActivity. In any other mode it shows a confirm dialog
 * whose ShareConfirmListener2 reads this listener's adapter and friend fields to send the share.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.chat.ChatListActivity;
import com.teltalor.dao.user.Group;
import com.teltalor.view.dialog.ConfirmDialog;

class FriendItemClickListener3 implements OnClickListener {
	final FriendListAdapter2 adapter;
	final Group friend;

	FriendItemClickListener3(FriendListAdapter2 adapter, Group friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		// Only mode 0 opens the chat; every other mode, including the share modes 1 to 12 handled
		// in ShareConfirmListener2, takes the share branch.
		if (adapter.mode == 0) {// 闲聊
			// The adapter's context is cast to ChatListActivity after the chat starts, so this
			// branch needs the adapter to be built with that activity.
			adapter.context.startActivity(new Intent(adapter.context, ChatActivity.class)
					.putExtra("groupJid", friend.getName())
					.putExtra("name", friend.getDescription())
					.putExtra("avatar", friend.getIcon()));
			((ChatListActivity) adapter.context).finish();
		} else { // 分享

			new ConfirmDialog(adapter.context, "提示", "确定分享给："
					+ friend.getDescription(), "确定", "取消",
					new ShareConfirmListener2(this)).show();

		}
	}
	
}
