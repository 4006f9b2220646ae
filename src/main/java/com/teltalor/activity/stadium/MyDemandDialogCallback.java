/*
 * Dialog callback whose confirm action is empty, so confirming triggers no further work in the
 * activity.
 */
package com.teltalor.activity.stadium;

import com.teltalor.view.dialog.MessageCallback;

class MyDemandDialogCallback implements MessageCallback {
    final MyDemandActivity activity;

    MyDemandDialogCallback(MyDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }
}
