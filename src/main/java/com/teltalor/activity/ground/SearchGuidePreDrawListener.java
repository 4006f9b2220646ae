package com.teltalor.activity.ground;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.teltalor.R;

class SearchGuidePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final GroupsSearchActivity activity;

	SearchGuidePreDrawListener(GroupsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		int[] position = new int[2];
		activity.searchInput.getLocationOnScreen(position);
		View view = activity.findViewById(R.id.guide_group_top);
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view
				.getLayoutParams();
		// Places the guide just below the search input
		int top = position[1] - activity.dao.getStatusBarHeight()
				+ activity.searchInput.getHeight();
		// Example: input top 300, status bar 50, input height 80 gives 300 - 50 + 80 = 330. Only
		// a changed margin asks for a new layout, else every frame would lay the screen out again.
		if (lp.topMargin != top) {
			lp.topMargin = top;
			view.setLayoutParams(lp);
		}
		// Returning true lets the frame draw; this runs before every draw.
		return true;
	}
}
