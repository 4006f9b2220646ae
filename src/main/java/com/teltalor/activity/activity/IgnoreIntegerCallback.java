package com.teltalor.activity.activity;

import java.util.ArrayList;

/**
 * The returned list is ignored and nothing on screen changes.
 */
class IgnoreIntegerCallback implements com.a.a.x<ArrayList<Integer>> {
    final ActivityPersonalActivity activity;

    IgnoreIntegerCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<Integer> s) {

    }
}
