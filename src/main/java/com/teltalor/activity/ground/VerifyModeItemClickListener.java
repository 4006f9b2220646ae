/*
 * Records the approval choice for a group that is still being created. Row 0 means verification is
 * needed and row 1 means it is not. Only the label and verificationRequired change, and no request
 * is sent.
 */
package com.teltalor.activity.ground;

import android.view.View;
import android.widget.AdapterView;

class VerifyModeItemClickListener implements AdapterView.OnItemClickListener {
	final GroupsCreateActivity activity;

	VerifyModeItemClickListener(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any other position leaves both the label and the flag unchanged.
		switch (position) {
		case 0:
			activity.verificationText.setText("需要验证");
			activity.verificationRequired = true;
			break;
		case 1:
			activity.verificationText.setText("不需要验证");
			activity.verificationRequired = false;
			break;
		default:
			break;
		}
	}
}
