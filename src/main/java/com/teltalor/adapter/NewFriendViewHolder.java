/*
 * Per-row cache of the views in a new-friend list item. It is filled once by
 * NewFriendsAdapter.getView and handed to AddFriendClickListener so the callbacks can switch the
 * add button to the added label.
 */
package com.teltalor.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NewFriendViewHolder {
    ImageView avatar;
    TextView nameText;
    TextView addedText;
    TextView sourceText;
    Button addButton;
    RelativeLayout itemLayout;
    final NewFriendsAdapter adapter;

    public NewFriendViewHolder(NewFriendsAdapter adapter) {
        this.adapter = adapter;
    }
}
