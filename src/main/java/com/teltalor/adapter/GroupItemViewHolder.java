/*
 * Per-row cache of the views in a group list item. BelongGroupsAdapter.getView fills it once when
 * a row is inflated and reads it back from the view tag on recycling.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GroupItemViewHolder {
    final BelongGroupsAdapter adapter;
    LinearLayout itemLayout;
    TextView nameText;
    TextView introText;
    TextView activityNumText;
    TextView typeText;
    TextView memberNumText;
    View divider;
    ImageView icon;
    ImageView dipIcon;

    public GroupItemViewHolder(BelongGroupsAdapter adapter) {
        this.adapter = adapter;
    }
}
