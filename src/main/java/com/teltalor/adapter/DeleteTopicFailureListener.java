package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * Failure listener for the delete request; its body takes no action.
 */
class DeleteTopicFailureListener implements w {
    private final DeleteTopicConfirmListener parent;

    DeleteTopicFailureListener(DeleteTopicConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(ac error) {
    }
}
