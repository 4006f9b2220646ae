/*
 * Shows the settings controls that match the current user's role in the group, using the
 * membership returned after the group info loaded.
 */
package com.teltalor.activity.ground;

import android.view.View;
import com.android.volley.Response;
import com.teltalor.model.User;

class VerifyStatusCallback implements Response.Listener<Object> {
	final GroupInfoLoadCallback loader;

	VerifyStatusCallback(GroupInfoLoadCallback loader) {
		this.loader = loader;
	}

	public void onResponse(Object response) {
		// The response must be a User, or the cast throws ClassCastException.
		loader.activity.groupSettings = (User) response;
		// Role 0 gets only the quit button, and role 1 also sees the admin area and approval
		// label. Role 2, the role CreateGroupCallback gives a newly created group, sees the admin
		// area and dissolve button but no quit button. Any other role changes nothing.
		switch (loader.activity.groupSettings.getRole()) {
		case 0:
			loader.activity.quitButton.setVisibility(View.VISIBLE);
			break;
		case 1:
			loader.activity.adminSeeLayout.setVisibility(View.VISIBLE);
			loader.activity.quitButton.setVisibility(View.VISIBLE);
			// A needApproval of 0 shows that no verification is needed, and any other value shows
			// that verification is needed.
			if (loader.activity.group.getNeedApproval() == 0)
				loader.activity.groupVerifyText.setText("不需要验证");
			else
				loader.activity.groupVerifyText.setText("需要验证");
			break;
		case 2:
			loader.activity.adminSeeLayout.setVisibility(View.VISIBLE);
			loader.activity.dissolveButton.setVisibility(View.VISIBLE);
			loader.activity.quitButton.setVisibility(View.GONE);
			if (loader.activity.group.getNeedApproval() == 0)
				loader.activity.groupVerifyText.setText("不需要验证");
			else
				loader.activity.groupVerifyText.setText("需要验证");
			break;
		default:
			break;
		}
	}
}
