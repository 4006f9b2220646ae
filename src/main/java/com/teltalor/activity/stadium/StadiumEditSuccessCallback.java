/*
 * Save-success listener that ignores the response body and runs StadiumEditFinishRunnable 3000 ms
 * later.
 */
package com.teltalor.activity.stadium;

import android.os.Handler;

class StadiumEditSuccessCallback implements com.android.volley.Response.Listener<Object> {
    final StadiumDetailsEditActivity activity;

    StadiumEditSuccessCallback(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        int millis = 3000;
        // new Handler() binds to the calling thread's Looper, so the runnable runs on that same
        // thread.
        new Handler().postDelayed(new StadiumEditFinishRunnable(this), millis);
    }
}
