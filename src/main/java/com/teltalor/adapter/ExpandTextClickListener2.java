/*
 * Click handler that opens a FullTextDialog for the whole topic, taking the activity and topic
 * from the layout listener that attached it.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.view.dialog.FullTextDialog;

class ExpandTextClickListener2 implements View.OnClickListener {
    private final ExpandTextLayoutListener2 parent;

    ExpandTextClickListener2(ExpandTextLayoutListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        new FullTextDialog(parent.owner.activity, parent.topic).show();
    }
}
