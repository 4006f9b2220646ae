package com.teltalor.adapter;

import android.view.View;

import com.teltalor.R;

class DeleteClickListener2 implements View.OnClickListener {

    final CommentItemListener owner;

    DeleteClickListener2(CommentItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only the delete view acts; other ids leave the popup open.
        switch (v.getId()) {
            case R.id.delete:
                // The comment is handed over before the popup closes.
                owner.adapter.actionListener.onItemSelected(owner.comment);
                owner.adapter.popup.dismiss();
                break;
        }
    }
}
