/*
 * Handles a failed mine list load by passing the current time to the list view's a() and closing
 * the loading dialog if it is still shown.
 */
package com.teltalor.activity;

import java.util.Date;

class MineLoadErrorListener implements com.android.volley.Response.ErrorListener {
	final MineActivity activity;

	MineLoadErrorListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.listView.a(new Date());
		if (activity.loadingDialog.isShowing())
			activity.loadingDialog.dismiss();
	}
}
