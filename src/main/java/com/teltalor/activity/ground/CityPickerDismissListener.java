/*
 * When the city picker popup closes, looks up the selected region. CityAutoSelectCallback then
 * writes its name into the city text, and failures go to EmptyResultCallback, which does nothing.
 */
package com.teltalor.activity.ground;

import android.widget.PopupWindow;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

class CityPickerDismissListener implements PopupWindow.OnDismissListener {
	final GroupsCreateActivity activity;

	CityPickerDismissListener(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// A selected id of 0 sends no request, so the city text keeps its current value.
		if (activity.cityPicker.selectedRegionId != 0)
			DzApplication.addRequest(ApiRequests.getRegion(
					activity.cityPicker.selectedRegionId, new CityAutoSelectCallback(this),
					new EmptyResultCallback(this)));
	}
}
