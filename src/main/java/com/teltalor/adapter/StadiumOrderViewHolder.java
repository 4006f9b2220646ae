/*
 * Caches the views of one order row, found once when StadiumOrderAdapter inflates the row and then
 * kept in its tag. It also holds the CountdownTimer the row is running, so the next bind can
 * cancel it. The adapter reference is set at construction and never changes.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.util.CountdownTimer;
import com.teltalor.view.CircleImageView;

public class StadiumOrderViewHolder {
    TextView orderNum;
    TextView venue;
    TextView sport;
    TextView ground;
    TextView time;
    TextView num;
    TextView pay;
    TextView venueAddress;
    TextView venueDistance;
    TextView userName;
    CircleImageView userAvatar;
    LinearLayout userTouch;
    TextView timeCountStatus;
    TextView timeCount;
    CountdownTimer countDownTimer;
    LinearLayout control;
    LinearLayout stadiumType;
    LinearLayout timeCountParent;
    final StadiumOrderAdapter adapter;

    public StadiumOrderViewHolder(StadiumOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
