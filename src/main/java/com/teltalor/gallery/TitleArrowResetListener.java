/*
 * Whenever the directory popup closes, by any means, turns the title's arrow back to point down,
 * undoing the up arrow shown on open.
 */
package com.teltalor.gallery;

import android.widget.PopupWindow;

import com.teltalor.R;

class TitleArrowResetListener implements PopupWindow.OnDismissListener {
    final GalleryFragment fragment;

    TitleArrowResetListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.titleText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.white_arraw_down, 0);

    }
}
