/*
 * Restores filter_image's normal background when the title popup closes, undoing the clicked-state
 * drawable that ActivityListFragment sets before showing it.
 */
package com.teltalor.handler.activitylist;

import android.widget.PopupWindow;

import com.teltalor.R;

class FilterDismissListener implements PopupWindow.OnDismissListener{
	
	final ActivityListFragment owner;
	
	FilterDismissListener(ActivityListFragment owner){
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.filter_image.setBackgroundResource(R.drawable.show_filter);
	}
}
