/*
 * On a search error, switches the search screen to its empty state. It shows the no-group text and
 * a recommendation tip and hides the login text and the list, the same views
 * GroupSearchResultCallback2 sets for an empty result.
 */
package com.teltalor.activity.ground;

import android.view.View;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupSearchEmptyErrorCallback implements Response.ErrorListener {
	final GroupsSearchActivity activity;

	GroupSearchEmptyErrorCallback(GroupsSearchActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.noGroupText.setVisibility(View.VISIBLE);
		activity.tipsText.setVisibility(View.VISIBLE);
		activity.tipsText.setText("和你所在城市以及运动爱好\n相关的团队推荐在这里");
		activity.loginText.setVisibility(View.GONE);
		activity.listView.setVisibility(View.GONE);
	}
}
