/*
 * Caches a place row's name, address and clickable container for view reuse.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class PoiViewHolder {
	TextView name;
	TextView address;
	LinearLayout container;

	final PoiAdapter adapter;

	public PoiViewHolder(PoiAdapter a) {
		adapter = a;
	}
}
