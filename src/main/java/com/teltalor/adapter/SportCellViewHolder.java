/*
 * Holds view references for one cell of SportGridAdapter. Only adapter is set on construction, and
 * the four view fields start null.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one SportGridAdapter cell. Stored as the cell's tag.
 */
class SportCellViewHolder {

    TextView sportName;
    ImageView sportIcon;
    RelativeLayout turnLayout;
    ImageView createdIcon;

    final SportGridAdapter adapter;

    SportCellViewHolder(SportGridAdapter adapter) {
        this.adapter = adapter;
    }
}
