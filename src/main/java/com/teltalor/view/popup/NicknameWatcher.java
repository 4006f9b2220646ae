/*
 * Nickname field watcher that lets LimitTextWatcher handle each change first, then re-reads the
 * field and shows a toast whenever its StringUtils.getCharWeight value is 16 or more, matching the
 * limit EditPopupWindow passes in.
 */
package com.teltalor.view.popup;

import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class NicknameWatcher extends LimitTextWatcher {
	private final EditPopupWindow owner;
	
	NicknameWatcher(EditPopupWindow window, EditText editText, int limit) {
		super(editText, limit);
		owner = window;
	}
	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		if(StringUtils.getCharWeight(owner.inputField.getText().toString()) >= 16) {
			
			Toast.makeText(owner.context, "昵称已达字数上限" , Toast.LENGTH_SHORT).show();
		}
	};
}
