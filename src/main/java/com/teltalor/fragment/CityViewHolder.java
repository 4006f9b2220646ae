/*
 * Caches one city row's name label and selection icon so CityAdapter skips repeated view lookups.
 */
package com.teltalor.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class CityViewHolder {
    TextView nameView;
    ImageView selectedIcon;
    final CityAdapter adapter;

    CityViewHolder(CityAdapter adapter) {
        this.adapter = adapter;
    }
}
