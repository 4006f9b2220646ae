/*
 * Caches a region row's name view in the row's tag for reuse by RegionAdapter.
 */
package com.teltalor.adapter;

import android.widget.TextView;

public class RegionViewHolder {

    TextView nameView;
    final RegionAdapter adapter;

    public RegionViewHolder(RegionAdapter adapter) {
        this.adapter = adapter;
    }
}
