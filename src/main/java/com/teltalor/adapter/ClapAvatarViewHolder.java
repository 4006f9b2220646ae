/*
 * Caches a cell's avatar and badge image views for reuse through the view tag.
 */
package com.teltalor.adapter;

import android.widget.ImageView;

class ClapAvatarViewHolder {
    ImageView avatarView;
    ImageView dipView;

    final ClapAvatarAdapter adapter;

    ClapAvatarViewHolder(ClapAvatarAdapter adapter) {
        this.adapter = adapter;
    }
}
