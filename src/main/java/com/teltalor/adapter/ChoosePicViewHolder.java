/*
 * Caches the cover image and tick box of one picker row, so ChoosePicAdapter.getView can reuse
 * them through the view tag.
 */
package com.teltalor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

public class ChoosePicViewHolder {
    final ChoosePicAdapter adapter;
    ImageView image;
    CheckBox checkBox;

    public ChoosePicViewHolder(ChoosePicAdapter adapter) {
        this.adapter = adapter;
    }
}
