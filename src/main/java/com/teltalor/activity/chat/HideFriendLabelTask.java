/*
 * Hides the section-letter overlay once the delay posted after a friend-list side-bar touch ends.
 */
package com.teltalor.activity.chat;

import android.view.View;

class HideFriendLabelTask implements Runnable {
	final ChatListActivity activity;
	
	HideFriendLabelTask(ChatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showLetterView.setVisibility(View.GONE);
	}
}
