package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * Failure listener for the clap-list request; the row keeps whatever it showed before.
 */
class ClapFailureListener implements w {
    private final TopicListAdapter owner;

    ClapFailureListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(ac error) {
    }

}
