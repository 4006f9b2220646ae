/*
 * Runs after the server confirms a comment deletion. It removes that comment from the activity's
 * list, refreshes the adapter and posts the new count on the EventBus as a Level event.
 */
package com.teltalor.activity.square;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.event.Level;
import com.teltalor.model.ArticleComment;

import de.greenrobot.event.EventBus;

class CommentDeleteSuccessCallback implements Response.Listener<ArrayList<Integer>> {
    private final CommentActionListener outer;
    private final ArticleComment comment;

    CommentDeleteSuccessCallback(CommentActionListener outer, ArticleComment comment) {
        this.outer = outer;
        this.comment = comment;
    }

    @Override
    public void onResponse(ArrayList<Integer> res) {
        // remove matches by ArticleComment equality, and the response body is not read.
        outer.activity.comments.remove(comment);
        outer.activity.adapter.notifyDataSetChanged();
        // This is posted after the removal, so subscribers see the reduced size; for example, 7
        // comments before deletion yields Level(6).
        EventBus.getDefault().post(new Level(outer.activity.comments.size()));
    }
}
