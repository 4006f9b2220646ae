/*
 * Toggles whether the user follows the stadium when the follow button is clicked. Users without
 * login info get a toast and are sent to the login screen instead.
 */
package com.teltalor.activity.stadium;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.login.LoginActivity;
import com.teltalor.util.StringUtils;

class StadiumDetailsFocusClickListener implements View.OnClickListener {
	final StadiumDetailsActivity activity;

	StadiumDetailsFocusClickListener(StadiumDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        if (activity.dao.hasLoginInfo()) {
            // Repeat clicks that StringUtils.isFastClick judges too quick only get a toast, and no
            // request is sent.
            if (StringUtils.isFastClick()) {
                activity.showToast("亲，别急，等等再点");
                return;
            }
            // A followState of 0 sends an unfollow request and any other value sends a follow
            // request. In both cases the button stays unclickable until a success or error
            // callback turns it back on.
            if (activity.followState == 0) {
                activity.unfollow(activity.stadiumId);
                activity.followButton.setClickable(false);
            } else {
                activity.follow(activity.stadiumId);
                activity.followButton.setClickable(false);
            }
        } else {
            activity.showToast("请先登录再操作");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
	}
}
