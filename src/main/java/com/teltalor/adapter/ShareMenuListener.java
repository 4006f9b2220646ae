/*
 * Click handler that shows a ListPickerDialog with two share options and a delete option, routing
 * the chosen row to ShareMenuItemListener.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;
import com.teltalor.view.dialog.ListPickerDialog;

class ShareMenuListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;

	ShareMenuListener(final BroadcastAdapter outer, final Feed target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		String[] options = {"分享到朋友圈", "分享到新浪微博", "删除"};
		final ShareMenuItemListener listener = new ShareMenuItemListener(this);
		new ListPickerDialog(outer.activity, options, listener).show();
	}
} // ShareMenuListener
