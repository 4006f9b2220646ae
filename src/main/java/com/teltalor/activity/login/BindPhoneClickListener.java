/*
 * Opens BindingPhoneActivity for a result, with the "flag" extra set to MODE_SIMPLE and
 * MinePersonalInfoMyAccountActivity.bindingRequestCode as the request code, so the reply can be
 * matched by that code.
 */
package com.teltalor.activity.login;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.mine.MinePersonalInfoMyAccountActivity;

class BindPhoneClickListener implements View.OnClickListener{

    final BindingActivity activity;

    BindPhoneClickListener(BindingActivity bindingActivity) {
        activity=bindingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, BindingPhoneActivity.class).putExtra("flag",
                BindingPhoneActivity.MODE_SIMPLE), MinePersonalInfoMyAccountActivity.bindingRequestCode);
    }
}
