/*
 * Orders Group objects by the pinyin of their descriptions using String.compareTo. compare casts
 * both Object arguments to Group, so other types throw ClassCastException.
 */
package com.teltalor.activity.chat;

import com.teltalor.dao.user.Group;
import com.teltalor.util.PinyinHelper;

import java.util.Comparator;

class GroupNameComparator implements Comparator<Object>{
	final ChatListActivity activity;
	
	GroupNameComparator(ChatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object a, Object b) {
		return compareGroups((Group) a, (Group) b);
	}
	
	public int compareGroups(Group group1, Group group2) {
		return PinyinHelper.toPinyin(group1.getDescription())
				.compareTo(PinyinHelper.toPinyin(group2.getDescription()));
	}

}
