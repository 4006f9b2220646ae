/*
 * Limits the group name input through LimitTextWatcher. It shows a toast when the name contains
 * one of the listed words and another when the name reaches its maximum weight.
 */
package com.teltalor.activity.ground;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class GroupNameWatcher extends LimitTextWatcher {
	final GroupsCreateActivity activity;

	GroupNameWatcher(GroupsCreateActivity activity, EditText editText, int wordNum) {
		super(editText, wordNum);
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		String content = activity.groupNameInput.getText().toString();
		// Any listed word anywhere in the name triggers the warning, but the text itself is not
		// changed.
		if (content.contains("凯越") || content.contains("kaiyue")
				|| content.contains("kaiyueapp"))
			activity.showToast("团队名称包含限制字符，请修改");
		// This toast shows only at a weight of exactly 40 from StringUtils.getCharWeight, and it
		// can appear after the same edit as the word warning.
		if (StringUtils.getCharWeight(activity.groupNameInput.getText().toString()) == 40)
			activity.showToast("团队名称已达上限");
	}
}
