/*
 * Replaces GroupSearchShowActivity's group list with a refreshed sport page, or shows the empty
 * layout when the page is empty. A null reply shows a toast and finishes the activity, and the
 * loading dialog is closed in every case.
 */
package com.teltalor.activity.ground;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.model.Group;

import java.util.ArrayList;
import java.util.Date;

class GroupSearchShowRefreshCallback implements Response.Listener<ArrayList<Group>> {

    final GroupSearchShowActivity activity;

    GroupSearchShowRefreshCallback(GroupSearchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Group> response) {
        if (response != null) {
            // Paging restarts from page 1, the page this reply holds, on every non-null reply.
            activity.sportPage = 1;

            if (response.size() > 0) {
                activity.groupList.setVisibility(View.VISIBLE);
                activity.noGroupLayout.setVisibility(View.GONE);

                // A full page, e.g. 10 with pageSize 10, re-enables pull loading with the activity
                // as listener; a shorter page disables it.
                if (response.size() < activity.pageSize) activity.groupList.disablePullLoad();
                else activity.groupList.setPullLoadEnable(activity);

                // Clearing before adding keeps earlier pages out of the refreshed list.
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

        activity.loadingDialog.dismiss();
    }
}
