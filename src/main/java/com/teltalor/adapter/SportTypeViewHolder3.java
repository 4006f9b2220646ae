/*
 * Caches one sport-type cell's views as the cell's tag, so SportTypeGridAdapter can rebind
 * recycled cells without findViewById lookups.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SportTypeViewHolder3 {

    TextView sportName;
    ImageView sportIcon;
    RelativeLayout turnLayout;
    ImageView createdIcon;

    final SportTypeGridAdapter adapter;

    SportTypeViewHolder3(SportTypeGridAdapter adapter) {
        this.adapter = adapter;
    }
}
