/*
 * Only calls the package-private CityPicker constructor, so screens outside view.popup get their
 * picker through this method.
 */
package com.teltalor.view.popup;

import android.content.Context;
import android.widget.TextView;

/**
 * Builds the region picker that a screen opens from its city field.
 */
public class CityPickerFactory {

	/**
	 * @param cityView shows the picked region's name and carries the Region as its tag
	 * @param levels   number of region levels to pick through, e.g. 2 for province then city
	 */
	public static CityPicker create(Context context, TextView cityView, int levels) {
		return new CityPicker(context, cityView, levels);
	}
}
