/*
 * Swallows every touch event on the view it is attached to, so touches there never fall through to
 * views beneath it.
 */
package com.teltalor.gallery;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener{
    final GalleryFragment fragment;
    ConsumeTouchListener(GalleryFragment frag){
        fragment=frag;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
