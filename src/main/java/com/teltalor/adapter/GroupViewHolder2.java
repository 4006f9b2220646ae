/*
 * Holds the views of one tribe-message row, so that click listeners and response callbacks can
 * switch its pending, result and action parts after a request finishes.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.view.CircleImageView;

public class GroupViewHolder2 {

    TextView nameView, titleView, subtitleView, summaryView, dateView, detailView, noButton,
            reasonView, whatView, actionText, yesButton, resultText;

    ImageView iconView, activityImageView;

    TextView actionButton;

    LinearLayout rowLayout, pendingLayout, resultLayout, actionLayout;

    CircleImageView avatarView;

    /**
     * This is the adapter that created the holder, set once in the constructor; the view fields
     * start null and are assigned outside this class.
     */
    final TribeMessageAdapter owner;

    public GroupViewHolder2(TribeMessageAdapter owner) {
        this.owner = owner;
    }

}
