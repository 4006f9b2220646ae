/*
 * Click handler that forwards its feed and row holder to the adapter's requestLike; the clicked
 * view itself is not passed on.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class ShareDialogListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Feed target;
	final ActivityItemHolder dialogHolder;

	ShareDialogListener(final BroadcastAdapter outer, final Feed target, final ActivityItemHolder dialogHolder) {
		this.outer = outer;
		this.target = target;
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onClick(final View v) {
		outer.requestLike(target, dialogHolder);
	}
} // ShareDialogListener
