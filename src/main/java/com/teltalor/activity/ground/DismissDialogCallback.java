/*
 * On any request error, closes the loading dialog of AddFriendFromMobileActivity without showing a
 * message.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DismissDialogCallback implements Response.ErrorListener {
	final AddFriendFromMobileActivity activity;

	DismissDialogCallback(AddFriendFromMobileActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
	}
}
