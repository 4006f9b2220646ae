/*
 * Opens a ShareDialog whose extra button is labelled for reporting, wired to a ReportMenuCallback
 * that reaches the activity through this listener.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.teltalor.view.dialog.ShareDialog;

class ReportMenuClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    ReportMenuClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareDialog dialog = new ShareDialog(activity, "举报", new ReportMenuCallback(this));
        dialog.show();
    }
}
