/*
 * On click, opens a ClearListDialog for the current conversation with an in/out window animation,
 * dismissable by touching outside.
 */
package com.teltalor.activity;

import android.view.View;

import com.teltalor.R;
import com.teltalor.view.dialog.ClearListDialog;

class MessageDialogClickListener implements View.OnClickListener {
	final MessageActivityMessageActivity activity;

	MessageDialogClickListener(MessageActivityMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog receives the list view, the empty view and the jid extra, so it works on this
		// conversation's views.
		ClearListDialog dialog = new ClearListDialog(activity,
				activity.listView, activity.emptyView,
				activity.extras.getString("jid"));
		dialog.getWindow().setWindowAnimations(R.style.AnimationInOut);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
}
