/*
 * GuideCallback for NewShowActivity whose onKnow is empty, so the callback changes nothing.
 */
package com.teltalor.activity.square;

import com.teltalor.view.dialog.GuideCallback;

class NewShowDialogListener implements GuideCallback {
	final NewShowActivity activity;

	NewShowDialogListener(NewShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKnow() {
	}
}
