/*
 * Timer task that looks up the InputMethodManager from nameInput's context, stores it on
 * NoteNameEditPopup for the cancel path, and asks it to show the keyboard for that field.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowNoteKeyboardTask extends TimerTask{
	
	private final NoteNameEditPopup owner;
	
	ShowNoteKeyboardTask(NoteNameEditPopup detail) {
		owner = detail;
	}
	
	@Override
	public void run() {
		owner.inputMethodManager = (InputMethodManager)owner.nameInput.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		owner.inputMethodManager.showSoftInput(owner.nameInput, 0);
	}
}
