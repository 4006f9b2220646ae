/*
 * When the region list request fails, shows a short toast saying the region list could not be
 * loaded. The error details are ignored.
 */
package com.teltalor.activity.ground;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CityListErrorCallback implements Response.ErrorListener {
	final GroupsCreateActivity activity;

	CityListErrorCallback(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "获取地区列表失败！", Toast.LENGTH_SHORT).show();
	}
}
