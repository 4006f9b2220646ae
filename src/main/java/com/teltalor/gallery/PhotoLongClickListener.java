/*
 * Long-press handler for each photo page; it returns false, so the long press is not consumed and
 * other handling can run.
 */
package com.teltalor.gallery;

import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener {

    final PhotoPagerAdapter adapter;

    PhotoLongClickListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

}
