package com.teltalor.activity.stadium;

import android.os.Handler;

class StadiumEditSuccessCallback implements com.a.a.x<Object> {
    final StadiumDetailsEditActivity activity;

    StadiumEditSuccessCallback(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // The edit screen stays open 3000 ms (3 s) before the finish runnable runs.
        int millis = 3000;
        new Handler().postDelayed(new StadiumEditFinishRunnable(this), millis);
    }
}
