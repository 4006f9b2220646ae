/*
 * Treats a failed request as if the location were resolved. It sets locationResolved and calls
 * checkAllLoaded, so the remaining load checks still run.
 */
package com.teltalor.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoadingSkipCallback implements Response.ErrorListener {
	final LoadingActivity activity ;
	LoadingSkipCallback(LoadingActivity a){
		activity=a;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		LoadingActivity.locationResolved = true;
		activity.checkAllLoaded();
	}
}
