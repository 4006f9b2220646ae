/*
 * Holds a cell's label view and the SportTypeAdapterC that created it.
 */
package com.teltalor.adapter2;

import android.widget.CheckedTextView;

class SportTypeViewHolderC {
	CheckedTextView label;
	final SportTypeAdapterC adapter; 

	SportTypeViewHolderC(SportTypeAdapterC adapter) {
		this.adapter = adapter;
	}
}
