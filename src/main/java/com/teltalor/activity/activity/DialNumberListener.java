/*
 * Opens the dialer for whatever number a ContactListener passes to onCall.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.net.Uri;

import com.teltalor.view.dialog.ContactListener;

class DialNumberListener implements ContactListener {
    final ActivityDetailActivity activity;

    DialNumberListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCall(String number) {
        // The number is joined as is, so 12345 becomes tel:12345.
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        activity.startActivity(intent);
    }
}
