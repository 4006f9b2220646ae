/*
 * Opens a CopyableTextDialog with the detail screen's current event, the same as
 * DescriptionEllipsisExpandListener. DescriptionLayoutListener installs this handler when the
 * description runs past five lines.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.view.dialog.CopyableTextDialog;

class DescriptionLayoutExpandListener implements View.OnClickListener {
    final DescriptionLayoutListener listener;

    DescriptionLayoutExpandListener(DescriptionLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        new CopyableTextDialog(listener.activity, listener.activity.event).show();
    }
}
