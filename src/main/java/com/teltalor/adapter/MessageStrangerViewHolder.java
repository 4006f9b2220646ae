/*
 * Holds the views of one MessageStrangerAdapter row (name, preview, avatar, touch area, time and
 * unread count), so recycled rows skip findViewById.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageStrangerViewHolder {
    TextView who;
    TextView what;
    ImageView head;
    LinearLayout touch;
    TextView whenView;
    TextView unreadText;
    final MessageStrangerAdapter adapter;

    public MessageStrangerViewHolder(MessageStrangerAdapter messageStrangerAdapter) {
        adapter = messageStrangerAdapter;
    }
}
