/*
 * Treats any failure to load group details as final: it shows a toast saying the team may have
 * been disbanded and then finishes the screen, whatever the error.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupDetailErrorCallback implements Response.ErrorListener {
	final GroupDetailActivity activity;
	GroupDetailErrorCallback(final GroupDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(final VolleyError error) {
		activity.showToast("数据错误，请确认该团队是否被解散");
		activity.finish();
	}
}
