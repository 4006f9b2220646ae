/*
 * Shows a toast saying that leaving the group failed when the remove-member request errors. The
 * screen stays open.
 */
package com.teltalor.activity.ground;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class QuitGroupErrorCallback implements Response.ErrorListener {
	final QuitGroupAction action;

	QuitGroupErrorCallback(QuitGroupAction action) {
		this.action = action;
	}

	public void onErrorResponse(VolleyError error) {
		Toast.makeText(action.activity, "退出本群失败！", Toast.LENGTH_SHORT).show();
	}
}
