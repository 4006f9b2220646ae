/*
 * Undoes the busy state after a failed registration: it closes the loading dialog, shows a failure
 * toast, and makes actionButton clickable again so the user can resubmit.
 */
package com.teltalor.register;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RegisterErrorCallback implements Response.ErrorListener
{
	/***************************************************************************
	 *	\brief	Handles a failed user registration
	 **************************************************************************/

	final RegisterBasicInfoFragment owner;

	RegisterErrorCallback(RegisterBasicInfoFragment owner)
	{
		this.owner = owner;
	}
	@Override
	public void onErrorResponse(VolleyError networkError)
	{
		// loadingDialog must already be set when this runs, because it is dismissed without a null
		// check.
		owner.loadingDialog.dismiss();
		owner.showToast("注册失败");
		owner.actionButton.setClickable(true);
	}
}
