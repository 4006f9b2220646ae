/*
 * Opens a CopyableTextDialog built from ActivityPersonalActivity and its loaded activity, both
 * reached through the layout listener that installed this click handler.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.view.dialog.CopyableTextDialog;

class WholeTextClickListener implements View.OnClickListener {

    final TextEllipsisLayoutListener listener;

    WholeTextClickListener(TextEllipsisLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // 弹出对话框显示全文
        CopyableTextDialog dialog = new CopyableTextDialog(listener.activity, listener.activity.activity);
        dialog.show();
    }
}
