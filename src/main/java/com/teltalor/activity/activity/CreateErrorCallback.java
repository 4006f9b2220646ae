/*
 * Volley error listener for the create-activity form: when a submit request fails it hides the
 * progress layout, makes the submit button clickable again and shows a failure toast.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.teltalor.R;

class CreateErrorCallback implements Response.ErrorListener {

	final ActivityCreateActivity activity;

	CreateErrorCallback(ActivityCreateActivity act) {
		activity = act;
	}

	/**
	 * The progress closes and the submit can be tried again.
	 */
	@Override
	public void onErrorResponse(VolleyError networkError) {
		activity.findViewById(R.id.progressLayout).setVisibility(View.GONE);
		activity.findViewById(R.id.action).setClickable(true);
		activity.showToast("提交失败");
	}
}
