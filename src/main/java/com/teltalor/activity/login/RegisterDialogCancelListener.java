/*
 * Finishes ThirdRegisterInfoActivity on confirm; nothing is saved or sent here first.
 */
package com.teltalor.activity.login;

import com.teltalor.view.dialog.ConfirmAction;

class RegisterDialogCancelListener implements ConfirmAction {

    final ThirdRegisterInfoActivity activity;

    RegisterDialogCancelListener(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
