/*
 * Opens a verification-message dialog, and hands the text to VerifyRequestListener along with the
 * tapped view.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.view.dialog.InputDialog;

class VerifyRequestClickListener implements View.OnClickListener {

    final TribeMessageAdapter owner;

    VerifyRequestClickListener(TribeMessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // v is passed on so that its Notice tag can be read once the text arrives.
        new InputDialog(owner.context, "输入验证信息", "20字以内", 20, true,
                new VerifyRequestListener(this, v)).show();
    }
}
