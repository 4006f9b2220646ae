/*
 * Confirm listener for the not-found notice shown when the search response is null. Its onConfirm
 * is empty.
 */
package com.teltalor.activity.ground;

import com.teltalor.view.dialog.ConfirmCallback;

class SearchNotFoundDialogCancelListener implements ConfirmCallback {
	final GroupSearchByIdCallback parent;

	SearchNotFoundDialogCancelListener(GroupSearchByIdCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm() {
	}
}
