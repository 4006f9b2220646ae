/*
 * Caches a stadium-pick row's checkbox, name, address, distance, touch area and up to three type
 * labels, so a recycled row needs no lookups.
 */
package com.teltalor.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class PickViewHolder {
	CheckBox checkBox;
	TextView venueName;
	TextView type1;
	TextView type2;
	TextView type3;
	LinearLayout typeList;
	TextView address;
	TextView distance;
	LinearLayout touch;
	final StadiumPickAdapter adapter;

	PickViewHolder(StadiumPickAdapter a) {
		adapter = a;
	}
}
