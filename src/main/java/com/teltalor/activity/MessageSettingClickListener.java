/*
 * On click, opens the stranger message settings screen and forwards the current conversation's jid
 * extra under the same key, so that screen can read it.
 */
package com.teltalor.activity;

import android.content.Intent;
import android.view.View;

class MessageSettingClickListener implements View.OnClickListener {
	final MessageActivityMessageActivity activity;

	MessageSettingClickListener(MessageActivityMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,
				StrangerMessageSettingActivity.class).putExtra(
				"jid",
				activity.extras.getString("jid")));
	}
}
