/*
 * Handles a successful create-group response. It keeps the first returned group with role 2, saves
 * it locally, sets RESULT_OK, posts a Filler event and sends message 2 to the UI handler.
 */
package com.teltalor.activity.ground;

import android.app.Activity;
import android.os.Message;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.Filler;
import com.teltalor.model.Group;

import java.util.ArrayList;

class CreateGroupCallback implements Response.Listener<ArrayList<Group>> {
	final GroupsCreateActivity activity;

	CreateGroupCallback(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	public void onResponse(ArrayList<Group> response) {
		activity.newGroup = response.get(0);
		activity.newGroup.setRole(2);
		activity.dao.saveGroup(activity.newGroup);
		activity.setResult(Activity.RESULT_OK);
		EventBus.getDefault().post(new Filler());
		Message msg = new Message();
		msg.what = 2;
		// cityPicked is set before the message is sent, so CreateResultHandler counts this request
		// as done. It opens the group only once ProgressRunnable has also set uploading.
		activity.cityPicked = true;
		activity.uiHandler.sendMessage(msg);
	}
}
