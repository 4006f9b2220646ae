/*
 * A Volley error listener that does nothing, so a failed update check passes silently.
 */
package com.teltalor.util;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class EmptyErrorListener implements Response.ErrorListener {
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
