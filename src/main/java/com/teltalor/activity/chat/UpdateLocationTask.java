/*
 * Draws the intent's place on the map page by calling showLocationInfo with longitude, latitude
 * and the escaped name.
 */
package com.teltalor.activity.chat;

import java.util.Locale;

class UpdateLocationTask implements Runnable {
	final LocationActivity activity;
	
	UpdateLocationTask(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// escape the name so it stays inside the quoted JavaScript string
		String name = activity.placeName == null ? null
				: activity.placeName.replace("\\", "\\\\").replace("'", "\\'");
		// %f writes six decimals, so 116.3971284 becomes 116.397128; a null name becomes the text
		// null inside the quotes.
		String url = String.format(Locale.US, "javascript:showLocationInfo(%f, %f, '%s')",
				activity.longitude, activity.latitude, name);
		activity.webView.loadUrl(url);
	}
}
