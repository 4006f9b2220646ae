package com.teltalor.activity.square;

import android.view.View;

/**
 * A second click handler that also opens photo 3 of the current show.
 */
class ReactionThreeAltClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    ReactionThreeAltClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDetailFragment(activity.show, 3);
    }
}
