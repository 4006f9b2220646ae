/*
 * Opens a FullTextDialog for the item held by the parent layout listener, using the parent
 * adapter's activity as the dialog's context.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.view.dialog.FullTextDialog;

final class ExpandTextClickListener implements View.OnClickListener {
    final EllipsisExpandLayoutListener parent;

    ExpandTextClickListener(EllipsisExpandLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        new FullTextDialog(parent.adapter.activity, parent.item).show();
    }
}
