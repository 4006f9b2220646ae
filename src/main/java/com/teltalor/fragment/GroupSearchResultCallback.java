/*
 * Routes a group search reply. A null or empty list opens a notice dialog, and exactly one group
 * opens GroupDetailActivity with its id. Two or more open GroupSearchShowActivity with flag 1 and
 * the searched keyword.
 */
package com.teltalor.fragment;

import android.content.Intent;

import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.activity.ground.GroupSearchShowActivity;
import com.teltalor.model.Group;
import com.teltalor.view.dialog.NoticeDialog;

import java.util.ArrayList;

class GroupSearchResultCallback implements com.android.volley.Response.Listener<ArrayList<Group>> {
    final GroupSearchFragment owner;
    final String keyword;

    GroupSearchResultCallback(GroupSearchFragment owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(ArrayList<Group> result) {
        // Null and empty lists show the same dialog text. They differ only in the confirm callback
        // passed.
        if (result != null) {
            if (result.size() == 0) {
                NoticeDialog dialog = new NoticeDialog(owner.getActivity(), "提示",
                        "你查找的团队不存在，请检查是否输入有误。",
                        new DialogDismissCallback(this));
                dialog.show();
            } else {
                if (result.size() == 1) {
                    owner.startActivity(new Intent(owner.getActivity(), GroupDetailActivity.class).putExtra("groupId", result.get(0).getId()));
                } else {
                    owner.startActivity(new Intent(owner.getActivity(), GroupSearchShowActivity.class).putExtra("flag", 1).putExtra("keyWord", keyword));
                }
            }
        } else {
            NoticeDialog dialog = new NoticeDialog(owner.getActivity(), "提示",
                    "你查找的团队不存在，请检查是否输入有误。",
                    new DialogDismissListener(this));
            dialog.show();

        }
    }
}
