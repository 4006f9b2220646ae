package com.teltalor.activity.activity;

import android.view.View;

/**
 * A long press copies infoText (the intro), not a URL. The long click is reported as not consumed.
 */
class CopyUrlLongClickListener implements View.OnLongClickListener {
    final ActivityDetailActivity activity;

    CopyUrlLongClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.showCopyDialog(activity.infoText);
        return false;
    }
}
