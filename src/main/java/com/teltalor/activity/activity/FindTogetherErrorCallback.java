package com.teltalor.activity.activity;

/**
 * Failures are ignored.
 */
class FindTogetherErrorCallback implements com.a.a.w {
    final FindTogetherActivity activity;

    FindTogetherErrorCallback(FindTogetherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {

    }
}
