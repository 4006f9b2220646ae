/*
 * Alias field watcher that lets LimitTextWatcher run first and then checks the current text twice:
 * it warns when any of three restricted substrings appears, and warns when
 * StringUtils.getCharWeight reaches 16.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

class NoteNameWatcher extends LimitTextWatcher {
	
	private final NoteNameEditPopup owner;
	private final Context context;
	NoteNameWatcher(NoteNameEditPopup popup, EditText editText, int limit, Context context) {
		super(editText, limit);
		owner = popup;
		this.context = context;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		String s1 = owner.nameInput.getText().toString();
		if(s1.contains("示例品牌") || s1.contains("samplebrandcn") || s1.contains("samplebrand")) {
    		Toast.makeText(context, "备注名包含限制字符，请修改", Toast.LENGTH_SHORT).show();
    	}
		// The two checks are independent, so one edit can raise both toasts; the 16 matches the
		// limit NoteNameEditPopup passes in.
		if(StringUtils.getCharWeight(s1) >= 16) {
			Toast.makeText(context, "备注名超过字数上限", Toast.LENGTH_SHORT).show();
		}
	};
}
