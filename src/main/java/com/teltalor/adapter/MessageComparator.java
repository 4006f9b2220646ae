/*
 * Orders messages by creation time, oldest first, through the adapter's getMessageTime, so an
 * untimed message sorts as if created now.
 */
package com.teltalor.adapter;

import com.teltalor.dao.user.Message2;

import java.util.Comparator;

class MessageComparator implements Comparator {
	final ChatAdapter adapter;
	
	MessageComparator(ChatAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByTime((Message2) lhs, (Message2) rhs);
	}
	public int compareByTime(Message2 m1, Message2 m2) {
		return adapter.getMessageTime(m1).compareTo(adapter.getMessageTime(m2));
	}

}
