/*
 * Cached child views for one grid cell of TopicGridAdapter, stored as the cell's view tag so that
 * recycled cells skip findViewById.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.SquareImageView;

class GridItemViewHolder {
    final TopicGridAdapter adapter;

    GridItemViewHolder(TopicGridAdapter adapter) {
        this.adapter = adapter;
    }

    SquareImageView image;
    public TextView title ;
    public RelativeLayout turnLayout ;
    LinearLayout textLayout;
    TextView pageCount;
}
