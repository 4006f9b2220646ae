/*
 * Hides the section-letter overlay once the delay posted after a group-list side-bar touch ends.
 */
package com.teltalor.activity.chat;

import android.view.View;

class HideGroupLabelTask implements Runnable {
	final ChatListActivity activity;
	
	HideGroupLabelTask(ChatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showLetterView.setVisibility(View.GONE);
	}
}
