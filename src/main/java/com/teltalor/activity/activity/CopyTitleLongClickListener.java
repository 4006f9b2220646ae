package com.teltalor.activity.activity;

import android.view.View;

/**
 * A long press on the remark offers to copy it. Returning false reports the long click as not
 * consumed.
 */
class CopyTitleLongClickListener implements View.OnLongClickListener {
    final ActivityDetailActivity activity;

    CopyTitleLongClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showCopyDialog(activity.remarkText);
        return false;
    }
}
