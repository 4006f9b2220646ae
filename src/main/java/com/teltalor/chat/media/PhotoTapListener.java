/*
 * Each photo tap toggles the viewer's title bar through the fragment's titleVisible flag: at 0
 * (shown) a tap hides the bar and sets 1, and the next tap shows it again and resets to 0.
 */
package com.teltalor.chat.media;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
	final PhotoPagerAdapter adapter;
	

	PhotoTapListener(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		if (adapter.fragment.titleVisible == 0) {
			adapter.fragment.titleBar.setVisibility(View.GONE);
			adapter.fragment.titleVisible = 1;
		} else {
			adapter.fragment.titleBar.setVisibility(View.VISIBLE);
			adapter.fragment.titleVisible = 0;
		}
	}
}
