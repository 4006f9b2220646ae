/*
 * Closes EmailMobileRegActivity when the attached view is clicked, like a back button.
 */
package com.teltalor.activity.login;

import android.view.View;

class RegBackClickListener implements View.OnClickListener{

    final EmailMobileRegActivity activity;

    RegBackClickListener(EmailMobileRegActivity a) {
        activity=a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
