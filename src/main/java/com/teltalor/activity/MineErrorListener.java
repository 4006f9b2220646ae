/*
 * On a failed request for the mine screen it only calls e() on the list view; the error is
 * ignored.
 */
package com.teltalor.activity;

class MineErrorListener implements com.android.volley.Response.ErrorListener {
	final MineActivity activity;

	MineErrorListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.listView.e();
	}
}
