/*
 * Back stack listener that redraws the show screen's image adapter on every fragment back stack
 * change, whether an entry was pushed or popped.
 */
package com.teltalor.activity;

/**
 * See {@link android.support.v4.app.FragmentManager.OnBackStackChangedListener}
 */
class ShowRefreshListener implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {
    final SendShowActivity activity;

    ShowRefreshListener(SendShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.imageAdapter.notifyDataSetChanged();
    }
}
