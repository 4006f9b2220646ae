package com.teltalor.activity.square;

import android.view.View;

/**
 * Click handler that applies reaction 2 to the current show.
 */
class ReactionTwoClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    ReactionTwoClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The show is read at click time, not when the listener is built.
        activity.selectReaction(activity.show, 2);
    }
}
