/*
 * Click handler for the more button that shows a FullTextDialog for the feed held by the
 * ExpandTextLayoutListener that created it.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.view.dialog.FullTextDialog;

class ShowExpandedTextDialogListener implements View.OnClickListener {
	final ExpandTextLayoutListener parent;

	ShowExpandedTextDialogListener(final ExpandTextLayoutListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		new FullTextDialog(parent.outer.activity, parent.target).show();
	}
} // ShowExpandedTextDialogListener
