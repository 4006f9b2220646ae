/*
 * Bound to one viewer page's ProgressBar, this loader listener keeps the spinner up only while
 * that page's shown image loads. PhotoPagerAdapter creates it in its type 0 branch, which always
 * loads a URL, so every type 0 page gets one.
 */
package com.teltalor.chat.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Progress bar for the show image. onLoadingStarted shows it; onLoadingFailed and
 * onLoadingComplete hide it.
 */
class ShowImageProgressListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final PhotoPagerAdapter adapter;
	final ProgressBar progressBar;
	
	ShowImageProgressListener(PhotoPagerAdapter adapter,ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		// A failed load must also hide the bar, or it would keep spinning over the empty
		// PhotoView.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
