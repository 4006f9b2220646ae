package com.teltalor.activity.activity;

/**
 * Failures are ignored.
 */
class FindTogetherErrorCallback implements com.a.a.w {
    final ActivityShareActivity activity;

    FindTogetherErrorCallback(ActivityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {

    }
}
