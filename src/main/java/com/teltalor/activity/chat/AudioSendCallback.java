/*
 * Handed to the audio upload for one stored voice message. The JSONObject overload overwrites the
 * message's image URL and saves it. The Exception overload shows an upload-failed toast, sets the
 * message type to 2, saves it and posts a Caption for its target.
 */
package com.teltalor.activity.chat;

import com.teltalor.dao.user.Message2;
import com.teltalor.event.Caption;

import org.json.JSONObject;

class AudioSendCallback extends com.f.a.d_2 {
	final AudioRecordListener task;
	final Message2 message;
	
	AudioSendCallback(AudioRecordListener task, Message2 message) {
		this.task = task;
		this.message = message;
	}
	
	@Override
	public void a(JSONObject object) {
		message.setImageUrl("");
		message.update();
	}

	@Override
	public void a(Exception exception) {
		task.activity.showToast("上传失败");
		message.setType(2);
		message.update();
		de.greenrobot.event.EventBus.getDefault().post(new Caption(message.getTargetId()));
	}
}
