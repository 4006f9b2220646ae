/*
 * Touch feedback for the two-button view it holds: any touch event colors the clean button and
 * resets the cancel button to the black rectangle, mirroring StadiumEditCancelTouchListener.
 */
package com.teltalor.activity.stadium;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.teltalor.R;

class StadiumEditCleanTouchListener implements View.OnTouchListener {
    final StadiumDetailsEditActivity activity;
    final View view;

    StadiumEditCleanTouchListener(StadiumDetailsEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.findViewById(R.id.clean).setBackgroundColor(Color.parseColor("#27aae1"));
        view.findViewById(R.id.cancel).setBackgroundResource(R.drawable.background_rectangle_black);
        // Returning false leaves the event unconsumed, so the view's click handling still runs
        // after the color change.
        return false;
    }
}
