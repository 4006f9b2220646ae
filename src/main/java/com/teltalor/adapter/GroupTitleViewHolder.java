/*
 * Caches the title view of one EventGroupsAdapter section header.
 */
package com.teltalor.adapter;

import android.widget.TextView;

public class GroupTitleViewHolder {
    final EventGroupsAdapter adapter;

    public GroupTitleViewHolder(EventGroupsAdapter adapter) {
        this.adapter=adapter;

    }
    TextView titleView;
}
