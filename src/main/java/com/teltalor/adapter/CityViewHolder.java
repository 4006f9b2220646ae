/*
 * Holds a city row's name and flag views, kept as the row tag for reuse.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CityViewHolder {
    TextView nameView;
    ImageView flagView;
    final CityListAdapter adapter;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }
}
