package com.teltalor.chat.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Progress bar for the avatar. The uri-and-view overload shows it; the failReason and loadedImage
 * overloads hide it.
 */
class AvatarProgressListener extends com.e.a.b.f.d_2 {
	final PhotoPagerAdapter adapter;
	final ProgressBar progressBar;
	
	
	AvatarProgressListener(PhotoPagerAdapter adapter,ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void a(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String imageUri, View view, com.e.a.b.a.b_2 failReason) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
