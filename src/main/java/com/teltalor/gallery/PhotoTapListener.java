/*
 * Toggles the fragment's title bar on each photo tap: a GONE bar is shown, and a bar in any other
 * state is hidden. The fragment is reached through the adapter's field.
 */
package com.teltalor.gallery;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final PhotoPagerAdapter adapter;

    PhotoTapListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (adapter.fragment.titleBar.getVisibility() == View.GONE) {
            adapter.fragment.titleBar.setVisibility(View.VISIBLE);
        } else {
            adapter.fragment.titleBar.setVisibility(View.GONE);
        }
    }
}
