/*
 * Hosts a bare ListView as the popup's content. Each setRegions call replaces the adapter with a
 * new RegionAdapter built for this popup's level and its CityPicker, so the old list is dropped
 * rather than merged.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teltalor.adapter.RegionAdapter;
import com.teltalor.model.Region;

import java.util.ArrayList;

/**
 * One level of CityPicker: a full-width list of regions.
 */
public class RegionPopupWindow extends PopupWindow {
	private final Context context;
	private final CityPicker picker;
	private final int level;
	private final ListView listView;

	RegionPopupWindow(Context context, CityPicker picker, int level) {
		super(context);
		this.context = context;
		this.picker = picker;
		this.level = level;
		listView = new ListView(context);
		setContentView(listView);
		// The popup spans the full width and is as tall as the list wraps to.
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable so the list takes key events and back closes the popup.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// With the background and focus, a tap outside closes this level.
		setOutsideTouchable(true);
	}

	public void setRegions(ArrayList<Region> regions) {
		listView.setAdapter(new RegionAdapter(context, regions, picker, level));
	}
}
