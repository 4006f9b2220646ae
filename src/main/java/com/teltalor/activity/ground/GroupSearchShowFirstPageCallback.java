/*
 * Handles the first keyword search page on GroupSearchShowActivity by result size. A single group
 * opens GroupDetailActivity directly and closes the list, several groups fill the list, and none
 * shows the empty layout. A null reply shows a toast and finishes.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.teltalor.model.Group;

import java.util.ArrayList;
import java.util.Date;

class GroupSearchShowFirstPageCallback implements Response.Listener<ArrayList<Group>> {

    final GroupSearchShowActivity activity;

    GroupSearchShowFirstPageCallback(GroupSearchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Group> response) {
        if (response != null) {
            // keyWordPage is set to 1 for any non-null reply, and
            // GroupSearchShowPageLoadedCallback increments it from there.
            activity.keyWordPage = 1;

            if (response.size() == 1) {
                activity.groupList.disablePullLoad();

                activity.startActivity(new Intent(activity, GroupDetailActivity.class)
                        .putExtra("groupId", response.get(0).getId()));
                activity.finish();
            } else if (response.size() > 1) {
                activity.groupList.setVisibility(View.VISIBLE);
                activity.noGroupLayout.setVisibility(View.GONE);

                // A short page, e.g. 8 groups with pageSize 10, means there are no more pages, so
                // pull loading is disabled.
                if (response.size() < activity.pageSize) activity.groupList.disablePullLoad();
                else activity.groupList.setPullLoadEnable(activity);

                activity.groups.clear();
                activity.groups.addAll(response);
                activity.groupList.setRefreshTime(new Date());
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.groupList.setVisibility(View.GONE);
                activity.noGroupLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.showToast("未搜索到符合条件的团队");
            activity.finish();
        }

        // Dismissed on every path, including after finish.
        activity.loadingDialog.dismiss();
    }
}
