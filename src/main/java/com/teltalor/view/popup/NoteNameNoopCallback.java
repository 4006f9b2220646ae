package com.teltalor.view.popup;

import com.a.a.ac;
import com.a.a.w;

class NoteNameNoopCallback implements w {
	private final NoteNameEditPopup owner;
	NoteNameNoopCallback(NoteNameEditPopup popup) {
		owner = popup;
	}
	/**
	 * Ignores every error, so the name already shown on the page stays.
	 */
	@Override
	public void a(ac error) {
	}

}
