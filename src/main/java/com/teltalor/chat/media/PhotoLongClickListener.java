/*
 * Long presses on a viewer photo return false, leaving the event unconsumed for any other handler.
 */
package com.teltalor.chat.media;

import android.view.View;

class PhotoLongClickListener implements View.OnLongClickListener {
	final PhotoPagerAdapter adapter;
	
	PhotoLongClickListener(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View view) {
		return false;
	}
}
