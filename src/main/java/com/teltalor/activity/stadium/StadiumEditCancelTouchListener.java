/*
 * Touch feedback for the two-button view it holds: any touch event, whether down, move or up,
 * colors the cancel button and resets the clean button to the black rectangle.
 */
package com.teltalor.activity.stadium;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.teltalor.R;

class StadiumEditCancelTouchListener implements View.OnTouchListener {
    final StadiumDetailsEditActivity activity;
    final View view;

    StadiumEditCancelTouchListener(StadiumDetailsEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.findViewById(R.id.cancel).setBackgroundColor(Color.parseColor("#27aae1"));
        view.findViewById(R.id.clean).setBackgroundResource(R.drawable.background_rectangle_black);
        // Returning false leaves the event unconsumed, so the view's own handling, such as its
        // click listener, still runs.
        return false;
    }
}
