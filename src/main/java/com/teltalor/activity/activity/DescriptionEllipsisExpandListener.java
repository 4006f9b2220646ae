/*
 * Opens a CopyableTextDialog with the detail screen's current event. DescriptionLayoutListener
 * installs this handler when the description has exactly five lines and the fifth is cut short.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.view.dialog.CopyableTextDialog;

class DescriptionEllipsisExpandListener implements View.OnClickListener {
    final DescriptionLayoutListener listener;

    DescriptionEllipsisExpandListener(DescriptionLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        new CopyableTextDialog(listener.activity, listener.activity.event).show();
    }
}
