/*
 * Caches the name, icon and turn-area views of one grid cell, so OtherSportAdapter looks them up
 * once per inflated cell and gets them back from the view's tag.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OtherSportViewHolder {
	final OtherSportAdapter parent;

    OtherSportViewHolder(OtherSportAdapter otherSportAdapter) {
        parent = otherSportAdapter;
	}
	TextView nameView;
    ImageView iconView;
    RelativeLayout turnView;
}
