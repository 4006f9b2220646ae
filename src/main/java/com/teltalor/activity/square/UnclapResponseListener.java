/*
 * After an unclap succeeds, it shows a success toast, reloads the claps and sets the show's
 * clapped flag to 0. It then restores the unclapped look, hiding the details and showing the clap
 * icon.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;

import java.util.ArrayList;

class UnclapResponseListener implements Response.Listener<ArrayList<Integer>> {

    final ShowCommentActivity activity;

    UnclapResponseListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        activity.showToast("取消喝彩成功");
        activity.loadClaps();
        activity.show.setClapped(0);
        activity.clapDetails.setVisibility(View.GONE);
        activity.clapImage.setBackgroundResource(R.drawable.icon_clap);
        activity.clapImage.setVisibility(View.VISIBLE);
    }
}
