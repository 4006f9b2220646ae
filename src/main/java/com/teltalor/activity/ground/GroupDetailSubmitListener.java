/*
 * Passes the text typed into an input dialog to loadGroupByIds, together with the screen's current
 * group id and the logged-in user's id.
 */
package com.teltalor.activity.ground;

import com.teltalor.view.dialog.InputCallback;

class GroupDetailSubmitListener implements InputCallback {
	final GroupDetailActivity activity;
	GroupDetailSubmitListener(final GroupDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onInput(final String input) {
		activity.loadGroupByIds(activity.groupId, activity.dao.getUserId(), input);
	}
}
