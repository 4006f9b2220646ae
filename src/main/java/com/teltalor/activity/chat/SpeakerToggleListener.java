/*
 * Any item click flips the saved speaker setting and saves it. It then sets the title's right-hand
 * drawable to the speaker icon when the speaker is on, or the handset icon when it is off. The
 * clicked position and id are ignored.
 */
package com.teltalor.activity.chat;

import android.view.View;
import android.widget.AdapterView;

import com.teltalor.R;

class SpeakerToggleListener implements AdapterView.OnItemClickListener {
	final ChatActivity activity;
	
	SpeakerToggleListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.userSettings.setSpeakerOn(!activity.userSettings.isSpeakerOn());
		activity.userSettings.save();
		
		Boolean speakerMode = activity.userSettings.isSpeakerOn();
		activity.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, speakerMode
                ? R.drawable.icon_audio_speaker
                : R.drawable.icon_audio_handset, 0);
	}
}
