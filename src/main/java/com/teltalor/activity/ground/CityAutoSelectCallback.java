/*
 * Writes the name of the picked region into the city text of the group-creation screen, using the
 * first region of the lookup response.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Region;

import java.util.ArrayList;

class CityAutoSelectCallback implements Response.Listener<ArrayList<Region>> {
	final CityPickerDismissListener picker;

	CityAutoSelectCallback(CityPickerDismissListener picker) {
		this.picker = picker;
	}

	public void onResponse(ArrayList<Region> result) {
		// The list must hold at least one region, or get(0) throws. For example, a show name that
		// contains 上海市 followed by a district becomes just 上海市, while any other name is shown
		// whole.
		Region region = result.get(0);
		// Municipalities are shown by their city name alone
		if (region.getShowName().contains("北京市"))
			picker.activity.cityText.setText("北京市");
		else if (region.getShowName().contains("天津市"))
			picker.activity.cityText.setText("天津市");
		else if (region.getShowName().contains("重庆市"))
			picker.activity.cityText.setText("重庆市");
		else if (region.getShowName().contains("上海市"))
			picker.activity.cityText.setText("上海市");
		else
			picker.activity.cityText.setText(region.getShowName());
	}
}
