/*
 * Shows a creation-failed toast when the create-group request fails. The activity stays open and
 * none of its fields change.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreateGroupErrorCallback implements Response.ErrorListener {
	final GroupsCreateActivity activity;

	CreateGroupErrorCallback(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.showToast("创建失败");
	}
}
