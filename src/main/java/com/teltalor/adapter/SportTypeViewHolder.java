/*
 * Caches the CheckedTextView of one SportTypeAdapter row for reuse on recycled views.
 */
package com.teltalor.adapter;

import android.widget.CheckedTextView;

class SportTypeViewHolder {
    CheckedTextView label;
    final SportTypeAdapter adapter;

    SportTypeViewHolder(SportTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
