/*
 * On sport popup dismissal, stores the chosen sport in the activity's parameters; an empty title
 * box is then focused and ShowKeyboardTask raises the keyboard 200 ms later on a Timer thread.
 */
package com.teltalor.activity.activity;

import android.text.TextUtils;
import android.widget.PopupWindow;

import java.util.Timer;

class DismissFocusListener implements PopupWindow.OnDismissListener {
	final ActivityCreateActivity activity;

	DismissFocusListener(ActivityCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.activityParams.setSportId(activity.sportPopup.getSportValue());
		if (TextUtils.isEmpty(activity.titleInput.getText().toString())) {
			activity.titleInput.requestFocus();
			new Timer().schedule(new ShowKeyboardTask(this), 200L);
		}
	}
}
