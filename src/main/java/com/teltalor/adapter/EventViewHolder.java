/*
 * Caches a row's ImageView so EventAdapter2 avoids repeated view lookups.
 */
package com.teltalor.adapter;

import android.widget.ImageView;

class EventViewHolder {
    ImageView image;
    final EventAdapter2 adapter;

    EventViewHolder(EventAdapter2 adapter) {
        this.adapter = adapter;
    }
}
