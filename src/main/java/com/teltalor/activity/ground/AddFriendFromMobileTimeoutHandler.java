/*
 * Handler that reacts to any message by showing the empty address book toast, dismissing the
 * loading dialog and closing the mobile add-friend screen.
 */
package com.teltalor.activity.ground;

import android.os.Handler;
import android.os.Message;

class AddFriendFromMobileTimeoutHandler extends Handler {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileTimeoutHandler(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        activity.showToast("通讯录内没有数据");
        activity.loadingDialog.dismiss();
        activity.finish();

    }
}
