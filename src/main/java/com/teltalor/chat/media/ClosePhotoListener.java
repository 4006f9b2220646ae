/*
 * Closing the photo viewer pops the top back-stack entry of its PhotoViewerFragment's fragment
 * manager.
 */
package com.teltalor.chat.media;

import android.view.View;

class ClosePhotoListener implements View.OnClickListener {
	final PhotoViewerFragment fragment;
	
	
	ClosePhotoListener(PhotoViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getFragmentManager().popBackStack();
	}
}
