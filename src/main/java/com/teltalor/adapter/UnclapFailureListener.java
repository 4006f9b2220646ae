package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * Failure listener for the unclap request; its body takes no action.
 */
class UnclapFailureListener implements w {
    private final TopicListAdapter owner;

    UnclapFailureListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(ac error) {
    }

}
