/*
 * On confirm, opens ActivityThirdActivity with the activity's signing URL and its name as the
 * title. Both values are read when confirm is pressed.
 */
package com.teltalor.activity.activity;

import android.content.Intent;

import com.teltalor.view.dialog.ConfirmListener;

class WebPageOpenListener implements ConfirmListener {
    final ActivityDetailActivity activity;

    WebPageOpenListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity, ActivityThirdActivity.class)
                .putExtra("title", activity.activity.getSigningUrlName())
                .putExtra("url", activity.activity.getSigningUrl()));
    }
}
