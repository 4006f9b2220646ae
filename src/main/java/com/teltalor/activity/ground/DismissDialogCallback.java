package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class DismissDialogCallback implements w {
	final AddFriendFromMobileActivity activity;

	DismissDialogCallback(AddFriendFromMobileActivity activity) {
		this.activity = activity;
	}

	public void a(ac error) {
		// On error only the dialog closes; no message is shown.
		activity.loadingDialog.dismiss();
	}
}
