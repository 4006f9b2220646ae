/*
 * Limits the title input through LimitTextWatcher; after each change it warns by toast if the
 * title holds a restricted word or its weight reaches 40.
 */
package com.teltalor.activity.activity;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class TopicTextWatcher extends LimitTextWatcher {

	final ActivityCreateActivity activity;

	TopicTextWatcher(ActivityCreateActivity act, EditText editText, int limit) {
		super(editText, limit);
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		String title = activity.titleInput.getText().toString();
		if (title.contains("示例") || title.contains("shili")
				|| title.contains("exampleapp")) {
			activity.showToast("活动主题包含限制字符，请修改");
		}
		// The weight comes from StringUtils.getCharWeight, and the toast repeats on every edit
		// while the weight stays at 40 or more.
		if (StringUtils.getCharWeight(title) >= 40)
			activity.showToast("主题超过字数上限");
	}

}
