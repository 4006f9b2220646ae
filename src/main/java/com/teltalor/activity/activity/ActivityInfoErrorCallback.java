package com.teltalor.activity.activity;

/**
 * Failures are dropped, so the previous activityInfo and label stay on screen.
 */
class ActivityInfoErrorCallback implements com.a.a.w {
    final LoadStateListener loadHandler;

    ActivityInfoErrorCallback(LoadStateListener loadHandler) {
        this.loadHandler = loadHandler;
    }

    @Override
    public void a(com.a.a.ac error) {
        //do nothing
    }
}
