/*
 * IndexCallback whose onSelected ignores every position; it keeps the activity but never reads it.
 */
package com.teltalor.activity;

import com.teltalor.adapter.IndexCallback;

/**
 * Default empty listener
 */
class UserShowNoopListener implements IndexCallback {
    final UserShowActivity activity;

    UserShowNoopListener(UserShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
    }
}
