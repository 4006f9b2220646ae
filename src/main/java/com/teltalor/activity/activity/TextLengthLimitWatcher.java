/*
 * Keeps LimitTextWatcher's length enforcement for its own EditText, then after every change checks
 * the activity's organizer box, whichever box this watcher is attached to: a character weight of
 * 440 or more shows a toast.
 */
package com.teltalor.activity.activity;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class TextLengthLimitWatcher extends LimitTextWatcher {
	final ActivityCreateActivity activity;

	TextLengthLimitWatcher(ActivityCreateActivity activity, EditText et, int maxLength) {
		super(et, maxLength);
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		if (StringUtils.getCharWeight(activity.organizerInput.getText().toString()) >= 440) {
			activity.showToast("组织者名称超过字数上限");
		}
	}
}
