/*
 * Success side of the re-fetch started by LoadStateListener.onLoad; it reaches the detail screen
 * through that listener's activity field.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

/**
 * Replaces activity with the first result and updates only the enrolled label.
 */
class ActivityInfoCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    final LoadStateListener loadHandler;

    ActivityInfoCallback(LoadStateListener loadHandler) {
        this.loadHandler = loadHandler;
    }

    @Override
    public void onResponse(ArrayList<Activity2> result) {
        loadHandler.activity.activity = result.get(0);
        // A count above zero shows the number, a line break and the enrolled label; for example, 5
        // gives "5\n已报名". Zero or less hides the label with GONE.
        if (loadHandler.activity.activity.getMemberNum() > 0) {
            loadHandler.activity.applyNumText.setVisibility(View.VISIBLE);
            loadHandler.activity.applyNumText.setText(
                    loadHandler.activity.activity.getMemberNum() + "\n" + "已报名"
            );
        } else {
            loadHandler.activity.applyNumText.setVisibility(View.GONE);
        }
    }
}
