/*
 * Shows a toast saying that leaving and dissolving the group failed when the delete request
 * errors. Local data and the screen are left as they are.
 */
package com.teltalor.activity.ground;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DissolveGroupErrorCallback implements Response.ErrorListener {
	final DissolveGroupAction action;

	DissolveGroupErrorCallback(DissolveGroupAction action) {
		this.action = action;
	}

	public void onErrorResponse(VolleyError error) {
		Toast.makeText(action.activity, "退出并解散本群失败！", Toast.LENGTH_SHORT).show();
	}
}
