/*
 * Click handler that shows a ShareDialog titled with the report label, with
 * ReportShowDialogCallback2 handling its buttons for the bound item.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;
import com.teltalor.view.dialog.ShareDialog;

class ReportShowClickListener2 implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	ReportShowClickListener2(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		new ShareDialog(this.adapter.context, "举报", new ReportShowDialogCallback2(this)).show();
	}
}
