/*
 * Caches the child views of one comment-notification row. CommentAdapter2 stores the holder in the
 * row's tag and reuses it when that row is recycled.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.CircleImageView;

class CommentViewHolder {
    TextView commentType;
    TextView time;
    TextView commentDetails;
    TextView sayWhat;
    TextView showDetails;
    CircleImageView head;
    ImageView showPicture;
    RelativeLayout touch;
    ImageView dip;
}
