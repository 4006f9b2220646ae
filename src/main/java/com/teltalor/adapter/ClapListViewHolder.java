/*
 * Caches a clap row's avatar, badge, name and clickable layout, stored as the row tag so rebinding
 * skips view lookups.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClapListViewHolder {

    ImageView avatarView, dipView;
    TextView nameView;
    LinearLayout clapPeopleLayout;
    final ClapListAdapter adapter;

    public ClapListViewHolder(ClapListAdapter adapter) {
        this.adapter = adapter;
    }
}
