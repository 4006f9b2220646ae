/*
 * Holds the text view of one StringArrayAdapter row so that the view is looked up only once per
 * inflated row.
 */
package com.teltalor.adapter;

import android.widget.TextView;

public class StringItemViewHolder {
    final StringArrayAdapter parent;

    public StringItemViewHolder(final StringArrayAdapter adapter) {
        this.parent = adapter;
    }
	TextView textView;
}
