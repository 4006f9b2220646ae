/*
 * Forwards each touch on the sport grid to the activity's sportTypeLayout, then returns false so
 * the grid still handles the event itself.
 */
package com.teltalor.activity.mine;

import android.view.MotionEvent;
import android.view.View;

/**
 * 将运动标签列表的触摸事件转交给外层布局，自身不消费事件
 */
class PersonalInfoTouchListener implements View.OnTouchListener {
    PersonalInfoTouchListener(PersonalInfoRegionSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        callback.activity.sportTypeLayout.onTouchEvent(motionEvent);
        return false;
    }

    final PersonalInfoRegionSuccessCallback callback;
}
