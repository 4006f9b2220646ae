package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.view.dialog.CopyableTextDialog;

/**
 * Shows the full activity info in a copyable dialog, reading activity at click time.
 */
class ExpandClickListener implements View.OnClickListener {
    final EllipsisLayoutListener layoutListener;

    ExpandClickListener(EllipsisLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View view) {
        CopyableTextDialog copyableTextDialog = new CopyableTextDialog(
                layoutListener.activity,
                layoutListener.activity.activity
        );
        copyableTextDialog.show();
    }
}
