/*
 * Error callback for the trades request that MineListSuccessListener chains; its body is empty, so
 * a failure changes nothing.
 */
package com.teltalor.activity;

class MineLoadMoreErrorListener implements com.android.volley.Response.ErrorListener {
	final MineListSuccessListener listener;

	MineLoadMoreErrorListener(MineListSuccessListener listener) {
		this.listener = listener;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}
}
