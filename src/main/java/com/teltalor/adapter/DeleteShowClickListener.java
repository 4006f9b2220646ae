/*
 * Click handler that opens a ShareDialog titled with the delete label. DeleteShowDialogCallback
 * handles its buttons, and its custom button asks the adapter to confirm removal.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;
import com.teltalor.view.dialog.ShareDialog;

class DeleteShowClickListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	DeleteShowClickListener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		new ShareDialog(this.adapter.context, "删除", new DeleteShowDialogCallback(this)).show();
	}
}
