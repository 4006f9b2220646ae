/*
 * Runs after the server deletes the group. It shows a toast, returns RESULT_OK, closes the
 * settings screen, removes the group's messages and record from local storage, and posts a Filler
 * event.
 */
package com.teltalor.activity.ground;

import android.app.Activity;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.Filler;

class DissolveGroupSuccessCallback implements Response.Listener<Object> {
	final DissolveGroupAction action;

	DissolveGroupSuccessCallback(DissolveGroupAction action) {
		this.action = action;
	}

	public void onResponse(Object response) {
		Toast.makeText(action.activity, "已退出并解散本群！", Toast.LENGTH_SHORT).show();
		action.activity.setResult(Activity.RESULT_OK);
		// finish() only requests that the activity close, so the local cleanup below still runs
		// within this call.
		action.activity.finish();
		action.activity.dao.clearMessages(action.activity.imGroupId);
		action.activity.dao.deleteGroup(action.activity.groupId);
		EventBus.getDefault().post(new Filler());
	}
}
