/*
 * Keeps one RegionPopupWindow per region level in a list indexed by selectedLevel. Both show and
 * setRegions act on the popup at that index, so the caller sets the level before calling them.
 * Each popup hands this picker to the RegionAdapter it builds.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.teltalor.model.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker with one popup list per level. The caller loads the first level's regions and
 * hands them to setRegions; a click on a region loads its children into the next popup
 * (RegionItemClickListener), and a click on the last level, or on a region without children,
 * ends the pick: cityView gets the region's name, selectedRegionId its id, and every popup closes.
 */
public class CityPicker {
	public final TextView cityView;
	/**
	 * Id of the last region picked; 0 until one is.
	 */
	public int selectedRegionId;
	/**
	 * Index of the popup that show opens and setRegions fills.
	 */
	public int selectedLevel;
	public final List<RegionPopupWindow> popups = new ArrayList<RegionPopupWindow>();

	CityPicker(Context context, TextView cityView, int levels) {
		this.cityView = cityView;
		// The list in popup i is level i + 1 for RegionAdapter, so clicks in the last popup end
		// the pick.
		for (int i = 0; i < levels; i++)
			popups.add(new RegionPopupWindow(context, this, i + 1));
	}

	public void show() {
		// Shown at the bottom centre of cityView's window and full width, so the list rises from
		// the bottom of the screen.
		popups.get(selectedLevel).showAtLocation(cityView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void setRegions(ArrayList<Region> regions) {
		// A selectedLevel outside 0 to levels - 1 throws IndexOutOfBoundsException from the list.
		popups.get(selectedLevel).setRegions(regions);
	}

	/**
	 * The regions could not be loaded: the picker closes.
	 */
	public void onLoadFailed() {
		// Every level is dismissed, whether it is shown or not, because the failed load may belong
		// to any of them.
		for (RegionPopupWindow popup : popups)
			popup.dismiss();
	}
}
