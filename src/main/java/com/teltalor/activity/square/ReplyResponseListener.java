/*
 * After a reply is accepted, it calls the activity's f and then replyTo with an empty string and
 * 0. It clears and hides the comment input and posts a Score for showId on the default EventBus.
 */
package com.teltalor.activity.square;

import de.greenrobot.event.EventBus;
import com.android.volley.Response;
import com.teltalor.event.Score;

import java.util.ArrayList;

class ReplyResponseListener implements Response.Listener<ArrayList<Integer>> {

    final ShowCommentActivity activity;

    ReplyResponseListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Integer> object) {
        activity.f();
        activity.replyTo("", 0);
        activity.commentInput.clearInput();
        activity.commentInput.hideKeyboard();
        // Hands a Score for this show to EventBus.getDefault().post.
        EventBus.getDefault().post(new Score(activity.showId));
    }
}
