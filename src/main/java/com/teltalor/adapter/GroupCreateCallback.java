package com.teltalor.adapter;

import com.teltalor.view.dialog.GuideCallback;

/**
 * Acknowledge callback for the guide dialog shown by GroupItemClickListener4; onKnow takes no
 * action, so the dialog only informs.
 */
class GroupCreateCallback implements GuideCallback {

    final GroupItemClickListener4 clickListener;

    GroupCreateCallback(GroupItemClickListener4 clickListener) {
        this.clickListener = clickListener;
    }

	@Override
	public void onKnow() {
	}
}
