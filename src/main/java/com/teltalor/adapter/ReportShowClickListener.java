/*
 * Click handler that opens a ShareDialog titled with the report label. It wires
 * ReportShowDialogCallback so the dialog's share and report buttons act on the bound item.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;
import com.teltalor.view.dialog.ShareDialog;

class ReportShowClickListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	ReportShowClickListener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		new ShareDialog(this.adapter.context, "举报", new ReportShowDialogCallback(this)).show();
	}
}
