/*
 * IndexCallback for NewShowActivity whose onSelected is empty, so a selected position is ignored.
 */
package com.teltalor.activity.square;

import com.teltalor.adapter.IndexCallback;

class NewShowItemListener implements IndexCallback {
	final NewShowActivity activity;

	NewShowItemListener(NewShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(int position) {
	}
}
