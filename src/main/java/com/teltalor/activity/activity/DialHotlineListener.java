/*
 * Confirm handler for the dialog from ContactMenuHandler.onUpdate; it opens the dialer with a
 * fixed tel: URI.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.net.Uri;

import com.teltalor.view.dialog.ContentConfirmListener;

class DialHotlineListener implements ContentConfirmListener {
    final ContactMenuHandler menuHandler;

    DialHotlineListener(ContactMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onConfirm() {
        Uri uri = Uri.parse("tel:0000-00000000");
        // This action string is Intent.ACTION_DIAL, which only fills in the number; the user still
        // places the call.
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        menuHandler.activity.startActivity(intent);
    }
}
