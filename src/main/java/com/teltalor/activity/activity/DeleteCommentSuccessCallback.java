/*
 * On a successful delete, removes the captured Comment2 from ActivityPersonalActivity's comments
 * and refreshes the adapter; the response list is ignored.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Comment2;

import java.util.ArrayList;

class DeleteCommentSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final PersonalActionListener parent;

    final Comment2 comment;

    DeleteCommentSuccessCallback(PersonalActionListener parent, Comment2 comment) {
        this.parent = parent;
        this.comment = comment;
    }

    @Override
    public void onResponse(ArrayList<Integer> response) {
        // List.remove relies on Comment2 equality; if the comment is no longer in the list,
        // nothing changes.
        parent.activity.comments.remove(comment);
        parent.activity.adapter.notifyDataSetChanged();
    }
}
