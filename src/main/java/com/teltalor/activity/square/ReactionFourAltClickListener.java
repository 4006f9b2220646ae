package com.teltalor.activity.square;

import android.view.View;

/**
 * A second click handler that also opens photo 4 of the current show.
 */
class ReactionFourAltClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    ReactionFourAltClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDetailFragment(activity.show, 4);
    }
}
