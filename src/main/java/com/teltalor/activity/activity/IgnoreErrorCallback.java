package com.teltalor.activity.activity;

/**
 * Errors passed here are dropped, with no toast and no state change.
 */
class IgnoreErrorCallback implements com.a.a.w {
    final ActivityDetailActivity activity;

    IgnoreErrorCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {

    }
}
