package com.teltalor.activity.ground;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.teltalor.R;

class GuideLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final GroupsCreateActivity activity;

	GuideLayoutPreDrawListener(GroupsCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		int[] position = new int[2];
		activity.cityLayout.getLocationOnScreen(position);
		View view = activity.findViewById(R.id.guide_activity_middle);
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view
				.getLayoutParams();
		// Places the guide just above the city row
		int top = position[1] - activity.dao.getStatusBarHeight()
				- activity.cityLayout.getHeight() - 60;
		// Example: row top 500, status bar 50, row height 100 gives 500 - 50 - 100 - 60 = 290.
		// Only a changed margin asks for a new layout, else every frame would lay it out again.
		if (lp.topMargin != top) {
			lp.topMargin = top;
			view.setLayoutParams(lp);
		}
		// Returning true lets the frame draw; this runs before every draw.
		return true;
	}
}
