/*
 * Shows the first page of filtered activities. A non-empty result replaces the list, resets page
 * to 1 and shows a count tip that fades out. An empty result shows the empty layout and hides the
 * list and the tip.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

class FilterFirstLoadCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    final ActivityFilterShowActivity activity;

    FilterFirstLoadCallback(ActivityFilterShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> result) {
        if (result.size() > 0) {
            activity.tipsText.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);

            // More than 20 results use the "以上" wording, so 25 reads "共 25 条以上…"; 20 or fewer give
            // the plain count.
            if (result.size() > 20) {
                activity.tipsText.setText("共 " + result.size() + " 条以上符合筛选条件的结果");
            } else {
                activity.tipsText.setText("共 " + result.size() + " 条符合筛选条件的结果");
            }
            android.animation.ObjectAnimator anim = android.animation.ObjectAnimator.ofFloat(
                    activity.tipsText,
                    "alpha",
                    new float[] {1.0f, 0.0f})
                    .setDuration(2000L);
            // The tip stays fully visible for two seconds, then fades to transparent over the next
            // two.
            anim.setStartDelay(2000L); //延迟两秒
            anim.start();
            // Together the two bounds mean exactly 20. A result of 20 keeps pull-to-load enabled
            // with activity as its listener, while 12 or 25 stops load-more.
            if (result.size() >= 20 && result.size() <= 20) {
                activity.listView.setPullLoadEnable(activity);
            } else {
                activity.listView.stopLoadMore();
            }
            // FilterLoadMoreCallback counts page up from this value.
            activity.page = 1;
            activity.activities.clear();
            activity.listView.setRefreshTime(new Date());
            activity.activities.addAll(result);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.tipsText.setVisibility(View.GONE);
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        }
    }
}
