/*
 * Caches a row's catalog label, two text lines, avatar, invite button and root layout, tied to the
 * ContactAdapter passed in at construction.
 */
package com.teltalor.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ActivityViewHolder {
    final ContactAdapter owner;

    TextView catalogView;
    TextView aboveText;
    TextView belowText;

    ImageView avatarView;
    Button inviteButton;

    RelativeLayout rootLayout;

    ActivityViewHolder(ContactAdapter mobileFriendAdapter1) {
        owner = mobileFriendAdapter1;
    }
}
