package com.teltalor.activity;

/**
 * See {@link android.support.v4.app.r}
 */
class ShowRefreshListener implements android.support.v4.app.r {
    final SendShowActivity activity;

    ShowRefreshListener(SendShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Redraws the views bound to imageAdapter after its data has changed.
        activity.imageAdapter.notifyDataSetChanged();
    }
}
