/*
 * Caches the views of one event-group row so EventGroupsAdapter can rebind a recycled row without
 * repeating findViewById lookups.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EventGroupViewHolder {
    final EventGroupsAdapter adapter;
    ImageView headImage;

    public EventGroupViewHolder(EventGroupsAdapter adapterParam) {
        adapter = adapterParam;
    }

    TextView nameView;
    TextView statusView;
    TextView checkInfoView;
    LinearLayout touchArea;
}
