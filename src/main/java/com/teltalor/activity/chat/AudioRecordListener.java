/*
 * Turns a finished voice recording into a chat message. A recording that is too short only resets
 * the record views. Otherwise the message is stored through ChatActivity and the audio file is
 * uploaded with an AudioSendCallback bound to it.
 */
package com.teltalor.activity.chat;

import com.teltalor.api.DownloadManager;
import com.teltalor.dao.user.Message2;
import com.teltalor.model.ChatMessage;
import com.teltalor.speex.RecordListener;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

class AudioRecordListener implements RecordListener {
	final ChatActivity activity;
	
	AudioRecordListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRecordFinished(int duration) {
		// A canceled recording changes no view and sends nothing.
		if (!activity.recordCanceled) {
			// Durations below 1, such as 0, count as too short.
			if (duration < 1)
				activity.runOnUiThread(new ResetRecordViewTask(this));
			else {
				ChatMessage message = new ChatMessage();
				message.setContent(ImageUrls.getImageUrl(ImageType.TYPE_AUDIO, activity.audioFile.getName(), false));
				message.setType(1);
				message.setDuration(duration);
				// sendMessage runs first so the Message2 it returns can be given to the upload
				// callback.
				Message2 msg = activity.sendMessage(message, activity.audioFile.getPath());
				DownloadManager.uploadFile(ImageType.TYPE_AUDIO, activity.audioFile,
						new AudioSendCallback(this, msg));
			}
		}
	}
}
