/*
 * Error listener for alias updates that does nothing, so a failed request shows no message and
 * changes no state.
 */
package com.teltalor.view.popup;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NoteNameNoopCallback implements Response.ErrorListener {
	private final NoteNameEditPopup owner;
	NoteNameNoopCallback(NoteNameEditPopup popup) {
		owner = popup;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
