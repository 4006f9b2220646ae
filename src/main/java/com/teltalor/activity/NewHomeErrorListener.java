/*
 * On a failed home request it only closes the loading dialog; nothing else changes.
 */
package com.teltalor.activity;

class NewHomeErrorListener implements com.android.volley.Response.ErrorListener {
	final NewHomeActivity activity;

	NewHomeErrorListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// The null check covers the case where no loading dialog exists.
		if (activity.loadingDialog != null) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
	}
}
