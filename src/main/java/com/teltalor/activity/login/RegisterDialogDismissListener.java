/*
 * Finishes ThirdRegisterInfoActivity on confirm, the same action as RegisterDialogCancelListener,
 * and sets no result code.
 */
package com.teltalor.activity.login;

import com.teltalor.view.dialog.ConfirmAction;

class RegisterDialogDismissListener implements ConfirmAction {

    final ThirdRegisterInfoActivity activity;

    RegisterDialogDismissListener(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
