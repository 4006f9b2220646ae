/*
 * Opens the edit screen for the stadium shown in StadiumDetailsActivity, but only when dao reports
 * saved login info. Otherwise it shows a toast and sends the user to LoginActivity instead.
 */
package com.teltalor.activity.stadium;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.login.LoginActivity;

class StadiumEditClickListener implements View.OnClickListener {
    final StadiumDetailsActivity activity;

    StadiumEditClickListener(StadiumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dao.hasLoginInfo()) {
            // Each stadium field goes out under its own string key, such as time for getHoursIntro
            // and ground_intro for getFieldIntro. A renamed key no longer matches whatever reads
            // it.
            activity.startActivity(
                    new Intent(activity, StadiumDetailsEditActivity.class)
                            .putExtra("name", activity.stadium.getName())
                            .putExtra("address", activity.stadium.getAddress())
                            .putExtra("time", activity.stadium.getHoursIntro())
                            .putExtra("introduce",activity.stadium.getIntro())
                            .putExtra("tel", activity.stadium.getPhoneNum())
                            .putExtra("image", activity.stadium.getCoverImage())
                            .putExtra("id", activity.stadium.getId())
                            .putExtra("price_intro", activity.stadium.getPriceIntro())
                            .putExtra("ground_intro",activity.stadium.getFieldIntro())
                            );
        } else {
            // Neither branch finishes the details screen, so it stays on the back stack beneath
            // the login or edit screen.
            activity.showToast("请先登录再操作");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
