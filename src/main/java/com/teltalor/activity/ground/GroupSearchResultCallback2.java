/*
 * Shows group search results. An empty list switches the screen to the no-group state with a
 * recommendation tip. Otherwise the results appear in the list through a new GroupListAdapter,
 * with every hint hidden.
 */
package com.teltalor.activity.ground;

import android.view.View;
import com.android.volley.Response;
import com.teltalor.adapter.GroupListAdapter;
import com.teltalor.model.Group;

import java.util.ArrayList;

class GroupSearchResultCallback2 implements Response.Listener<ArrayList<Group>> {
	final GroupsSearchActivity activity;

	GroupSearchResultCallback2(GroupsSearchActivity activity) {
		this.activity = activity;
	}

	public void onResponse(ArrayList<Group> response) {
		// Each branch sets all four views, so the screen is right whichever state it was in
		// before.
		if (response.size() == 0) {
			activity.noGroupText.setVisibility(View.VISIBLE);
			activity.tipsText.setVisibility(View.VISIBLE);
			activity.tipsText.setText("和你所在城市以及运动爱好\n相关的团队推荐在这里");
			activity.loginText.setVisibility(View.GONE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.noGroupText.setVisibility(View.GONE);
			activity.tipsText.setVisibility(View.GONE);
			activity.loginText.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			// Each response gets a new adapter instead of updating the old one.
			activity.listView.setAdapter(new GroupListAdapter(
					activity, response));
		}
	}
}
