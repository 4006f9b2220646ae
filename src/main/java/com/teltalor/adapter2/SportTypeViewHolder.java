/*
 * Holds a cell's label view and the SportTypeAdapter that created it.
 */
package com.teltalor.adapter2;

import android.widget.CheckedTextView;

class SportTypeViewHolder {
	CheckedTextView label;
	final SportTypeAdapter adapter; 

	SportTypeViewHolder(SportTypeAdapter adapter) {
		this.adapter = adapter;
	}
}
