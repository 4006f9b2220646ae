package com.teltalor.activity.square;

import android.view.View;

/**
 * A second click handler that also opens photo 2 of the current show.
 */
class ReactionTwoAltClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    ReactionTwoAltClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDetailFragment(activity.show, 2);
    }
}
