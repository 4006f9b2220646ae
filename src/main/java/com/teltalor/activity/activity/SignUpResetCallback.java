/*
 * On cancel, resets ActivityCreateActivity's sign-up state: the signing flag becomes "0000", the
 * rules text is cleared and shows a none hint, and rulesType becomes 0.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.CancelListener;

class SignUpResetCallback implements CancelListener {

	final ActivityCreateActivity activity;

	SignUpResetCallback(ActivityCreateActivity act) {
		activity = act;
	}

	@Override
	public void onCancel() {
		activity.activityParams.setSigningFlag("0000");
		activity.rulesText.setText("");
		activity.rulesText.setHint("报名要求(无)");
		activity.rulesType = 0;
	}
}
