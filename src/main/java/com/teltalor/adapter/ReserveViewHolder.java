/*
 * Caches a reservation row's code and status text views for reuse as the row tag.
 */
package com.teltalor.adapter;

import android.widget.TextView;

public class ReserveViewHolder {
    TextView captchaView;
    TextView statusView;
    final ReserveAdapter adapter;

    public ReserveViewHolder(ReserveAdapter adapter) {
        this.adapter = adapter;
    }
}
