/*
 * Caches the header text view for GroupListAdapter2 as the header's tag, so recycled headers skip
 * findViewById.
 */
package com.teltalor.adapter;

import android.widget.TextView;

public class GroupTitleHolder2 {

    TextView titleView;
    final GroupListAdapter2 adapter;

    public GroupTitleHolder2(GroupListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
