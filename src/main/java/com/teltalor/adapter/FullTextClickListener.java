/*
 * Opens a full-text dialog for the feed held by the parent layout listener, using the adapter
 * context reached through that listener's outer field.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.view.dialog.FullTextDialog;

class FullTextClickListener implements View.OnClickListener {
    final ShowTextLayoutListener parent;

    FullTextClickListener(ShowTextLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        new FullTextDialog(parent.outer.context, parent.show).show();
    }
}
