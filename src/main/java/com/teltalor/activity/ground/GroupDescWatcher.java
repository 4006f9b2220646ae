/*
 * Limits the group description input through LimitTextWatcher and shows a toast when the
 * description reaches its maximum weight.
 */
package com.teltalor.activity.ground;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class GroupDescWatcher extends LimitTextWatcher {
	final GroupsCreateActivity activity;

	GroupDescWatcher(GroupsCreateActivity activity, EditText editText,
			int wordNum) {
		super(editText, wordNum);
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		// The toast shows only when the weight from StringUtils.getCharWeight equals 280 exactly.
		if (StringUtils.getCharWeight(activity.introInput.getText().toString()) == 280)
			activity.showToast("团队描述长度已达上限");
	}
}
