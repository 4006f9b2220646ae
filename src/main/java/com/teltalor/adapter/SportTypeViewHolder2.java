package com.teltalor.adapter;

import android.widget.CheckedTextView;

/**
 * Cached on the row through setTag. nameView's own tag holds the bound com.teltalor.dao.Sport.
 */
class SportTypeViewHolder2 {
	CheckedTextView nameView;
	final SportTypeAdapter2 adapter;

	SportTypeViewHolder2(SportTypeAdapter2 adapter) {
		this.adapter = adapter;
	}
}
