/*
 * On confirm, opens LoginActivity and finishes EmailMobileRegActivity, so back does not return to
 * the registration form.
 */
package com.teltalor.activity.login;

import android.content.Intent;

import com.teltalor.view.dialog.ConfirmListener;

class RegSuccessDialogListener implements ConfirmListener{

    final EmailMobileRegActivity activity;

    RegSuccessDialogListener(EmailMobileRegActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
