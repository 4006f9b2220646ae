/*
 * Routes the result of a search for groups by keyword. No match shows a not-found notice, and
 * exactly one match opens that group's detail screen. More than one match opens
 * GroupSearchShowActivity with flag 1 and the keyword.
 */
package com.teltalor.activity.ground;

import android.content.Intent;

import com.android.volley.Response;
import com.teltalor.model.Group;
import com.teltalor.view.dialog.NoticeDialog;

import java.util.ArrayList;

class GroupSearchByIdCallback implements Response.Listener<ArrayList<Group>> {
	final GroupsSearchActivity activity;
	final String keyWord;

	GroupSearchByIdCallback(GroupsSearchActivity activity, String keyWord) {
		this.activity = activity;
		this.keyWord = keyWord;
	}

	public void onResponse(ArrayList<Group> response) {
		if (response != null) {
			if (response.size() == 0)
				new NoticeDialog(
						activity,
						"提示",
						"你查找的团队不存在，请检查是否输入有误。",
						new SearchNotFoundDialogOkListener(this))
						.show();
			else if (response.size() == 1)
				activity.startActivity(new Intent(
						activity, GroupDetailActivity.class).putExtra(
						"groupId", response.get(0).getId()));
			else
				activity.startActivity(new Intent(
						activity, GroupSearchShowActivity.class)
						.putExtra("flag", 1).putExtra("keyWord", keyWord));
		} else {
			// A null response shows the same notice as an empty list but with a different
			// listener, and both listeners do nothing on confirm.
			new NoticeDialog(
					activity,
					"提示",
					"你查找的团队不存在，请检查是否输入有误。",
					new SearchNotFoundDialogCancelListener(this))
					.show();
		}
	}
}
