/*
 * Shows the same picker as ShareMenuListener without the delete option, so a feed opened through
 * it can only be shared; picks are handled by ShareTwoMenuItemListener.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;
import com.teltalor.view.dialog.ListPickerDialog;

class ShareTwoMenuListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	ShareTwoMenuListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		String[] options = {"分享到朋友圈", "分享到新浪微博"};
		final ShareTwoMenuItemListener listener = new ShareTwoMenuItemListener(this);
		new ListPickerDialog(outer.activity, options, listener).show();
	}
} // ShareTwoMenuListener
