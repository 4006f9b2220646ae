/*
 * Holds the text and layout views of one StadiumDemandAdapter row, so getView fills a recycled row
 * without repeated findViewById calls.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class StadiumDemandViewHolder {
    TextView sport;
    TextView ground;
    TextView time;
    TextView num;
    TextView totalNum;
    TextView announceStatus;
    TextView publishTime;
    TextView takeNum;
    LinearLayout touch;
    LinearLayout stadiumType;
    final StadiumDemandAdapter adapter;

    public StadiumDemandViewHolder(StadiumDemandAdapter stadiumDemandAdapter) {
        adapter = stadiumDemandAdapter;
    }
}
