/*
 * Dialog button handler that copies the given TextView's current text to the clipboard and
 * confirms with a short toast.
 */
package com.teltalor.activity.activity;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

class CopyTextDialogListener implements DialogInterface.OnClickListener {
    final ActivityDetailActivity activity;
    final TextView textView;

    CopyTextDialogListener(ActivityDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    /**
     * The text is read at click time, so the copy holds whatever textView shows then;
     * copyToClipboard receives the base context.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //复制到剪贴板
        ActivityDetailActivity.copyToClipboard(textView.getText().toString(), activity.getBaseContext());
        //显示Toast
        Toast.makeText(activity,
                "文本已复制到粘贴板",
                Toast.LENGTH_SHORT).show();
    }
}
