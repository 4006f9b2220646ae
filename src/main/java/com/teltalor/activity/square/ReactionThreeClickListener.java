package com.teltalor.activity.square;

import android.view.View;

/**
 * Click handler that opens photo 3 of the current show.
 */
class ReactionThreeClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    ReactionThreeClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The show is read at click time, not when the listener is built.
        activity.showDetailFragment(activity.show, 3);
    }
}
