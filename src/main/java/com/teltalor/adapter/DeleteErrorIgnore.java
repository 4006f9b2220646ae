/*
 * Error listener for the delete request that drops every failure, so a failed delete shows no
 * message and onDone is not called.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DeleteErrorIgnore implements Response.ErrorListener {
	final DeleteConfirmListener parent;

	DeleteErrorIgnore(final DeleteConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Do nothing, ignore the error
	}
} // DeleteErrorIgnore
