/*
 * Receives clicks from the DeleteDialog built by ActionClickListener. Only the view with id
 * R.id.delete acts: it passes the comment to onDelete, then dismisses the stored dialog.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.R;

class DeleteDialogListener implements View.OnClickListener {
    final ActionClickListener parent;

    DeleteDialogListener(ActionClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                parent.owner.actionListener.onDelete(parent.order);
                parent.owner.deleteDialog.dismiss();
                break;
        }
    }
}
