package com.teltalor.activity.login;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.AddFriendFromMobileActivity;

/**
 * Opens AddFriendFromMobileActivity from BindingActivity with the "type" extra set to 0;
 * BindingActivity stays open underneath.
 */
class OpenAddFriendClickListener implements View.OnClickListener{

    final BindingActivity activity;

    OpenAddFriendClickListener(BindingActivity bindingActivity) {
        activity=bindingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddFriendFromMobileActivity.class).putExtra("type", 0));
    }
}
