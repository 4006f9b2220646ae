/*
 * Slogan field watcher that lets LimitTextWatcher handle each change first, then shows a toast
 * whenever the field's StringUtils.getCharWeight value is 60 or more, matching the limit
 * EditPopupWindow passes in.
 */
package com.teltalor.view.popup;

import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class SloganWatcher extends LimitTextWatcher{
	private final EditPopupWindow owner;
	
	SloganWatcher(EditPopupWindow window, EditText editText, int limit) {
		super(editText, limit);
		owner = window;
	}
	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		if(StringUtils.getCharWeight(owner.inputField.getText().toString()) >= 60) {
			
			Toast.makeText(owner.context, "运动宣言已达字数上限" , Toast.LENGTH_SHORT).show();
		}
	};
}
