/*
 * When the attached dialog is dismissed by any means, opens CityActivity from the home screen.
 */
package com.teltalor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class NewHomeDismissListener implements DialogInterface.OnDismissListener {
	final NewHomeActivity activity;

	NewHomeDismissListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		activity.startActivity(new Intent(activity, CityActivity.class));
	}
}
