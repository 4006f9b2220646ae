/*
 * Forwards every touch on the attached view to activity.sportLayout.onTouchEvent and returns
 * false, so the view itself still receives the touch.
 */
package com.teltalor.activity.login;

import android.view.MotionEvent;
import android.view.View;

class RegisterTouchListener implements View.OnTouchListener{

    final ThirdRegisterInfoActivity activity;

    RegisterTouchListener(ThirdRegisterInfoActivity a) {
        activity=a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.sportLayout.onTouchEvent(event);
        return false;
    }
}
