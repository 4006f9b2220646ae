/*
 * Lets an admin change whether joining the group needs approval. The picked row updates the label
 * at once and sends the new setting: 1 for row 0 and 0 for row 1.
 */
package com.teltalor.activity.ground;

import android.view.View;
import android.widget.AdapterView;

import com.teltalor.api.ApiRequests;

class VerifyModeClickListener implements AdapterView.OnItemClickListener {
	final GroupSettingActivity activity;

	VerifyModeClickListener(GroupSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The label is set before the request answers and is not reset if it fails. Errors go to
		// the activity's shared errorListener, and both success callbacks ignore the response.
		// Rows past 1 are ignored.
		switch (position) {
		case 0:
			activity.groupVerifyText.setText("需要验证");
			activity.executeRequest(ApiRequests.updateGroupApproval(
					activity.groupId, 1, new VerifyRequiredCallback(this),
					activity.errorListener));
			break;
		case 1:
			activity.groupVerifyText.setText("不需要验证");
			activity.executeRequest(ApiRequests.updateGroupApproval(
					activity.groupId, 0, new VerifyNotRequiredCallback(this),
					activity.errorListener));
			break;
		default:
			break;
		}
	}
}
