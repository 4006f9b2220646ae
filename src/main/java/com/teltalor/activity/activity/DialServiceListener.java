/*
 * Confirm handler for the dialog from ContactMenuHandler.onCancel. It opens the dialer with a
 * fixed tel: URI and leaves placing the call to the user.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.net.Uri;

import com.teltalor.view.dialog.ContentConfirmListener;

class DialServiceListener implements ContentConfirmListener {
    final ContactMenuHandler menuHandler;

    DialServiceListener(ContactMenuHandler menuHandler) {
        this.menuHandler = menuHandler;
    }

    @Override
    public void onConfirm() {
        Uri uri = Uri.parse("tel:0000-00000000");
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        menuHandler.activity.startActivity(intent);
    }
}
