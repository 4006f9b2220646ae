/*
 * Timer task that looks up the InputMethodManager from the input field's context, stores it on
 * EditPopupWindow for the cancel path, and asks it to show the keyboard for that field.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask{
	
	private final EditPopupWindow owner;
	
	ShowKeyboardTask(EditPopupWindow window) {
		owner = window;
	}
	
	@Override
	public void run() {
		owner.inputMethodManager = (InputMethodManager)owner.inputField.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		owner.inputMethodManager.showSoftInput(owner.inputField, 0);
	}
}
