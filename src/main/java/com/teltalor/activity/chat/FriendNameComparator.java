/*
 * Orders Friend objects by the pinyin of their display names using String.compareTo. compare casts
 * both Object arguments, so any other type throws ClassCastException.
 */
package com.teltalor.activity.chat;

import com.teltalor.dao.user.Friend;
import com.teltalor.util.PinyinHelper;

import java.util.Comparator;

class FriendNameComparator implements Comparator<Object> {
	final ChatListActivity activity;
	
	FriendNameComparator(ChatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object a, Object b) {
		return compareFriends((Friend) a, (Friend) b);
	}
	
	public int compareFriends(Friend friend1, Friend friend2) {
		return PinyinHelper.toPinyin(friend1.getDisplayName())
				.compareTo(PinyinHelper.toPinyin(friend2.getDisplayName()));
	}

}
