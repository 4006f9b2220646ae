package com.teltalor.activity.square;

import com.a.a.x;

import java.util.ArrayList;

class ClapResponseListener implements x<ArrayList<Integer>> {

    final ShowCommentActivity activity;

    ClapResponseListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<Integer> result) {
        // The UI update runs through runOnUiThread.
        activity.runOnUiThread(new ClapSuccessTask(this));
    }
}
