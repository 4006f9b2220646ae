/*
 * Forwards a tap on the delete view to the host's onItemSelected with the row's comment, then
 * dismisses the delete dialog.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.R;

class DeleteClickListener2 implements View.OnClickListener {

    final CommentRowClickListener owner;

    DeleteClickListener2(CommentRowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only R.id.delete acts; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.delete:
                owner.parent.host.onItemSelected(owner.comment);
                owner.parent.deleteDialog.dismiss();
                break;
        }
    }
}
