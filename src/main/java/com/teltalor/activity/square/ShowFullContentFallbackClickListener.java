/*
 * Click handler attached when the content text has exactly five lines and the last one is
 * ellipsized; it opens a CopyableTextDialog for the topic.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.teltalor.view.dialog.CopyableTextDialog;

class ShowFullContentFallbackClickListener implements View.OnClickListener {
    final ExpandTextLayoutListener parent;

    ShowFullContentFallbackClickListener(ExpandTextLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        new CopyableTextDialog(parent.activity, parent.activity.topic).show();
    }
}
