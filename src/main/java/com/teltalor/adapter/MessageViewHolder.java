package com.teltalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the views of one chat row. Left and right fields are the two sides of the conversation.
 */
class MessageViewHolder {
    final ChatAdapter adapter;
    ImageView leftAvatar;
    TextView leftName;

    View leftContent;
    TextView textContent;
    View audioContent;
    ProgressBar sendProgress;

    TextView progressText;

    ImageView audioIcon;
    TextView audioDuration;
    ImageView voiceIcon;

    TextView timeText;
    View audioButton;
    ImageView pictureView;
    ImageView statusIcon;
    View rightContent;

    ImageView rightAvatar;
    TextView rightName;

    MessageViewHolder(ChatAdapter adapter) {
        this.adapter = adapter;
    }
}
