/*
 * Volley error callback built for a ClapConfirmClickListener. A failed request changes nothing in
 * the list and shows no message.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ErrorListener implements Response.ErrorListener {
	final ClapConfirmClickListener owner;

	ErrorListener(ClapConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
