/*
 * Handles clicks on the apply button of the event detail screen. It acts only when the event's
 * show status is 3. A logged-in user gets the apply form for this event. Otherwise the user sees a
 * toast asking them to log in first, and the login screen opens.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.login.LoginActivity;

class ApplyClickListener implements View.OnClickListener {
    final EventDetailActivity activity;

    ApplyClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.event.getShowStatus() == 3) {
            boolean isLogin = activity.dao.hasLoginInfo();
            if (isLogin) {
                // Request code 16 is the same code JoinInformationClickListener uses, so both
                // screens return their result under one code.
                activity.startActivityForResult(new Intent(activity, EventApplyActivity.class)
                        .putExtra("activityId", activity.event.getId())
                        .putExtra("applyType", activity.event.getApplyType()), 16);
            } else {
                activity.showToast("请先登陆后再操作");
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }
    }
}
