/*
 * Caches one row's avatar, title, container and icon views and keeps a reference to its owning
 * FriendListAdapter.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemHolder {
    ImageView avatar;
    TextView title;
    final FriendListAdapter owner;
    RelativeLayout container;
    ImageView icon;

    public ItemHolder(FriendListAdapter owner) {
        this.owner = owner;
    }
}
