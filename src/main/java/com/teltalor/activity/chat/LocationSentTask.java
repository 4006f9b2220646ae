/*
 * After a fresh fix, it draws the place on the map page, dismisses the locating dialog and shows
 * the action button as 发送.
 */
package com.teltalor.activity.chat;

import android.view.View;

import java.util.Locale;

class LocationSentTask implements Runnable {
	final LocationActivity activity;
	
	LocationSentTask(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// escape the name so it stays inside the quoted JavaScript string
		String name = activity.placeName == null ? null
				: activity.placeName.replace("\\", "\\\\").replace("'", "\\'");
		// Locale.US keeps a dot decimal separator so commas only separate arguments.
		String url = String.format(Locale.US, "javascript:showLocationInfo(%f, %f, '%s')",
				activity.longitude, activity.latitude, name);
		activity.webView.loadUrl(url);
		activity.progressDialog.dismiss();
		activity.actionButton.setText("发送");
		activity.actionButton.setVisibility(View.VISIBLE);
	}
}
