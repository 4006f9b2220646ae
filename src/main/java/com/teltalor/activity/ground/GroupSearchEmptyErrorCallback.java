package com.teltalor.activity.ground;

import android.view.View;
import com.a.a.ac;
import com.a.a.w;

class GroupSearchEmptyErrorCallback implements w {
	final GroupsSearchActivity activity;

	GroupSearchEmptyErrorCallback(GroupsSearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Any error shows the same empty state as an empty search result.
	 */
	public void a(ac error) {
		activity.noGroupText.setVisibility(View.VISIBLE);
		activity.tipsText.setVisibility(View.VISIBLE);
		activity.tipsText.setText("和你所在城市以及运动爱好\n相关的团队推荐在这里");
		activity.loginText.setVisibility(View.GONE);
		activity.listView.setVisibility(View.GONE);
	}
}
