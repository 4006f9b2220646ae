/*
 * Finishes MinePersonalInfoUneditActivity whenever the dialog this listener is set on is
 * cancelled, so the screen closes along with it.
 */
package com.teltalor.activity.mine;

import android.content.DialogInterface;

class UneditFinishOnCancelListener implements DialogInterface.OnCancelListener {
	final MinePersonalInfoUneditActivity activity;
	
	UneditFinishOnCancelListener(MinePersonalInfoUneditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		activity.finish();
	}
}
