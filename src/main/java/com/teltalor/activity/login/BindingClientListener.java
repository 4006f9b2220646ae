package com.teltalor.activity.login;

import android.content.Intent;

import com.teltalor.activity.mine.MinePersonalInfoMyAccountActivity;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

/**
 * Reacts to the social SDK client callback for BindingActivity: status 200 finishes the binding
 * screen and opens MinePersonalInfoMyAccountActivity, while any other status and onStart do
 * nothing.
 */
class BindingClientListener implements SocializeClientListener {

    final BindingActivity activity;

    BindingClientListener(BindingActivity a) {
        activity=a;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(int status, SocializeEntity se) {
        if (status == 200) {
            // finish only marks the activity as finishing, so startActivity right after it still
            // works.
            activity.finish();
            activity.startActivity(new Intent(activity, MinePersonalInfoMyAccountActivity.class));
        }
    }
}
