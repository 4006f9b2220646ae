/*
 * Finishes group creation once two independent runs meet. ProgressRunnable sets uploading and
 * sends message 1, and CreateGroupCallback sets cityPicked and sends message 2.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class CreateResultHandler extends Handler {
	final GroupsCreateActivity activity;

	CreateResultHandler(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	// Opens the new group once both the progress run and the create request are done
	public void handleMessage(Message msg) {
		// Both cases do the same work. The first message to arrive finds one flag still false and
		// does nothing, and the second finds both true, opens GroupDetailActivity with the new
		// group id and finishes. Other message codes are ignored.
		switch (msg.what) {
		case 2:
			if (activity.uploading && activity.cityPicked) {
				activity.progressText.setText("创建成功");
				Intent intent = new Intent(activity,
						GroupDetailActivity.class);
				intent.putExtra("groupId", activity.newGroup.getId());
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		case 1:
			if (activity.uploading && activity.cityPicked) {
				activity.progressText.setText("创建成功");
				Intent intent = new Intent(activity,
						GroupDetailActivity.class);
				intent.putExtra("groupId", activity.newGroup.getId());
				activity.startActivity(intent);
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
