/*
 * Click handler attached when the content text runs past five lines; it opens a CopyableTextDialog
 * on the activity showing its topic.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.teltalor.view.dialog.CopyableTextDialog;

class ShowFullContentClickListener implements View.OnClickListener {
    final ExpandTextLayoutListener parent;

    ShowFullContentClickListener(ExpandTextLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        new CopyableTextDialog(parent.activity, parent.activity.topic).show();
    }
}
