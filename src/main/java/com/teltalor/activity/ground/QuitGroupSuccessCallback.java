/*
 * Runs after the server removes the user from the group. It shows a toast, returns RESULT_OK,
 * closes the screen, deletes the local group record and posts a Filler event. Unlike dissolving,
 * it keeps the group's local messages.
 */
package com.teltalor.activity.ground;

import android.app.Activity;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.Filler;

class QuitGroupSuccessCallback implements Response.Listener<Object> {
	final QuitGroupAction action;

	QuitGroupSuccessCallback(QuitGroupAction action) {
		this.action = action;
	}

	public void onResponse(Object response) {
		Toast.makeText(action.activity, "成功退出本群！", Toast.LENGTH_SHORT).show();
		action.activity.setResult(Activity.RESULT_OK);
		action.activity.finish();
		action.activity.dao.deleteGroup(action.activity.groupId);
		EventBus.getDefault().post(new Filler());
	}
}
