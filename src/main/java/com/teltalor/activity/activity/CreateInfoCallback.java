/*
 * On a successful create reply, stores the first returned activity's id as sportId, marks
 * coverDone, posts a Marker2 event and sends message 2 to the activity's handler.
 */
package com.teltalor.activity.activity;

import android.os.Message;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.teltalor.event.Marker2;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class CreateInfoCallback implements Response.Listener<ArrayList<Activity2>> {

	final ActivityCreateActivity activity;

	CreateInfoCallback(ActivityCreateActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(ArrayList<Activity2> result) {
		// Expects at least one item in the reply, since it reads index 0.
		activity.sportId = result.get(0).getId();
		Message message = new Message();
		message.what = 2;
		activity.coverDone = true;
		EventBus.getDefault().post(new Marker2());
		activity.handler.sendMessage(message);
	}
}
