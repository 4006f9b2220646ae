/*
 * Runs when the share dialog opened by FriendItemClickListener3 is confirmed. It builds a
 * group-chat message describing the shared item, records it as the group's latest notify entry,
 * sends it through MessageHandler, shows a toast, and finishes the hosting ChatListActivity. The
 * adapter's mode picks the content prefix and whether extra is stored as an activity id (type 14)
 * or an article id (type 13). groupJid supplies the text after the prefix, and groupName goes to
 * sendAndTrack.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.teltalor.activity.chat.ChatListActivity;
import com.teltalor.dao.user.User;
import com.teltalor.message.MessageHandler;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.UserInfo;
import com.teltalor.util.DateUtils;
import com.teltalor.view.dialog.ConfirmListener;

class ShareConfirmListener2 implements ConfirmListener {
	final FriendItemClickListener3 friendClickListener;

	ShareConfirmListener2(FriendItemClickListener3 friendClickListener) {
		this.friendClickListener = friendClickListener;
	}

	@Override
	public void onConfirm() {
		int msgType = 0;
		User userInfo = friendClickListener.adapter.dao.getUser();
		// A null verified flag is set to true and saved before the user is wrapped in UserInfo
		// below; a flag that is already true or false is left unchanged.
		if (userInfo.getVerified() == null) {
			Boolean verified = true;
			userInfo.setVerified(verified);
			userInfo.save();
		}
		ChatMessage chatMsg = new ChatMessage();
		// Modes pair up: 1/2, 3/4, 5/6, 9/10 and 11/12 give type 14 with an activity id, and 7/8
		// gives type 13 with an article id. For example, mode 9 with groupJid "Sat game" and extra
		// 42 gives content "[团队约战] Sat game", activity id 42 and type 14. Any other mode leaves
		// msgType 0 and sets no content.
		if (friendClickListener.adapter.mode == 1
				|| friendClickListener.adapter.mode == 2) {
			msgType = 14;
			chatMsg.setContent("[团队活动] " + friendClickListener.adapter.groupJid);
			chatMsg.setActivityId(friendClickListener.adapter.extra);
		} else if (friendClickListener.adapter.mode == 3
				|| friendClickListener.adapter.mode == 4) {
			msgType = 14;
			chatMsg.setContent("[热门活动] " + friendClickListener.adapter.groupJid);
			chatMsg.setActivityId(friendClickListener.adapter.extra);
		} else if (friendClickListener.adapter.mode == 5
				|| friendClickListener.adapter.mode == 6) {
			msgType = 14;
			chatMsg.setContent("[热门活动] " + friendClickListener.adapter.groupJid);
			chatMsg.setActivityId(friendClickListener.adapter.extra);
		} else if (friendClickListener.adapter.mode == 9
				|| friendClickListener.adapter.mode == 10) {
			msgType = 14;
			chatMsg.setContent("[团队约战] " + friendClickListener.adapter.groupJid);
			chatMsg.setActivityId(friendClickListener.adapter.extra);
		} else if (friendClickListener.adapter.mode == 11
				|| friendClickListener.adapter.mode == 12) {
			msgType = 14;			
			chatMsg.setContent("[个人约伴] " + friendClickListener.adapter.groupJid);
			chatMsg.setActivityId(friendClickListener.adapter.extra);
		} else if (friendClickListener.adapter.mode == 7
				|| friendClickListener.adapter.mode == 8) {
			msgType = 13;
			chatMsg.setContent("[草根集] " + friendClickListener.adapter.groupJid);
			chatMsg.setArticleId(friendClickListener.adapter.extra);
		}

		// The message type is fixed at 5 for every share; the per-item kind travels separately as
		// msgType to sendAndTrack.
		chatMsg.setType(5);
		chatMsg.setTime(DateUtils.now());
		chatMsg.setChatType("groupchat");
		UserInfo user = new UserInfo(userInfo);
		chatMsg.setUser(user);
		// The message goes to the tapped group's name, and fromJid is taken from the current
		// user's getZipCode value.
		chatMsg.setToJid(friendClickListener.friend.getName());
		chatMsg.setFromJid(friendClickListener.adapter.dao.getUser().getZipCode());
		// Runs after the content is set, so the group's notify entry shows the share text along
		// with the group's name, description and icon.
		friendClickListener.adapter.dao.resetNotifyEntry(
				friendClickListener.friend.getName(),
				friendClickListener.friend.getDescription(),
				chatMsg.getContent(),
				friendClickListener.friend.getIcon());
		// The context is cast to ChatListActivity after the toast, so the adapter must have been
		// built with that activity.
		MessageHandler.getInstance().sendAndTrack(chatMsg, null, friendClickListener.adapter.groupName, msgType);
		Toast.makeText(friendClickListener.adapter.context, "分享成功", Toast.LENGTH_SHORT).show();
		((ChatListActivity) friendClickListener.adapter.context).finish();
	}

}
