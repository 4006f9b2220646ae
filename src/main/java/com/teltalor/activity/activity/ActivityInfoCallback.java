package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.model.Activity2;

import java.util.ArrayList;

/**
 * Replaces activityInfo with the first result and updates only the enrolled label.
 */
class ActivityInfoCallback implements com.a.a.x<ArrayList<Activity2>> {
    final LoadStateListener loadHandler;

    ActivityInfoCallback(LoadStateListener loadHandler) {
        this.loadHandler = loadHandler;
    }

    @Override
    public void a(ArrayList<Activity2> result) {
        loadHandler.activity.activityInfo = result.get(0);
        // A count of zero or less hides the label. A count of 12 shows 12 above the enrolled text,
        // on two lines.
        if (loadHandler.activity.activityInfo.getMemberNum() > 0) {
            loadHandler.activity.enrolledText.setVisibility(View.VISIBLE);
            loadHandler.activity.enrolledText.setText(
                    loadHandler.activity.activityInfo.getMemberNum() + "\n" + "已报名"
            );
        } else {
            loadHandler.activity.enrolledText.setVisibility(View.GONE);
        }
    }
}
