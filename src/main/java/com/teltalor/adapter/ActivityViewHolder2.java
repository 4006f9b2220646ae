/*
 * Caches one notification row's child views so recycled rows skip findViewById.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityViewHolder2 {
    TextView content;
    TextView time;
    TextView userName;
    TextView at;
    TextView activityName;
    TextView doWhat;
    LinearLayout touch;
}
