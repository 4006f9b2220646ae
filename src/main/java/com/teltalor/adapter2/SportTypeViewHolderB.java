/*
 * Holds a cell's label view and the SportTypeAdapterB that created it.
 */
package com.teltalor.adapter2;

import android.widget.CheckedTextView;

class SportTypeViewHolderB {
	CheckedTextView label;
	final SportTypeAdapterB adapter; 

	SportTypeViewHolderB(SportTypeAdapterB adapter) {
		this.adapter = adapter;
	}
}
