/*
 * Caches the CheckedTextView of one sport tile so SportTypeAdapter3 can reuse it when a view is
 * recycled.
 */
package com.teltalor.adapter;

import android.widget.CheckedTextView;

/** 球类视图容器 */
class SportTypeHolder {
	final SportTypeAdapter3 adapter;
	CheckedTextView sportView;

	SportTypeHolder(SportTypeAdapter3 adapter){
		this.adapter = adapter;
	}
}
