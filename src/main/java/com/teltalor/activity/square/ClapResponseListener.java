/*
 * When a clap request succeeds, it posts a ClapSuccessTask to the UI thread and ignores the
 * response body.
 */
package com.teltalor.activity.square;

import com.android.volley.Response;

import java.util.ArrayList;

class ClapResponseListener implements Response.Listener<ArrayList<Integer>> {

    final ShowCommentActivity activity;

    ClapResponseListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        activity.runOnUiThread(new ClapSuccessTask(this));
    }
}
