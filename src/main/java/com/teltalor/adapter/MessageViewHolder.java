package com.teltalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds the views of one chat row. leftName is the sender's name on the incoming (left) side.
 */
class MessageViewHolder {
    final ChatAdapter adapter;
    ImageView dipIcon;
    TextView leftName;

    View imageContent;
    TextView locationText;
    View audioContent;
    ProgressBar sendProgress;

    TextView progressText;

    ImageView audioIcon;
    TextView audioDuration;
    ImageView statusIcon;

    TextView timeText;
    View messageLayout;
    ImageView pictureView;
    ImageView locationIcon;
    View locationContent;

    ImageView avatar;
    TextView messageText;

    MessageViewHolder(ChatAdapter adapter) {
        this.adapter = adapter;
    }
}
