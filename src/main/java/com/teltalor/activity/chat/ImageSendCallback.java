/*
 * Handed to the image upload for one stored message. The JSONObject overload overwrites and saves
 * the image URL. The Exception overload toasts an upload failure, sets type 2, saves and posts a
 * Caption for the target.
 */
package com.teltalor.activity.chat;

import com.teltalor.dao.user.Message2;
import com.teltalor.event.Caption;

import org.json.JSONObject;

class ImageSendCallback extends com.f.a.d_2 {
	final ImageSendTask task;
	final Message2 message;
	
	ImageSendCallback(ImageSendTask task, Message2 message) {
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
