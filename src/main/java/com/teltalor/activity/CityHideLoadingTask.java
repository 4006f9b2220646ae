/*
 * Runnable that removes the activity's overlay text from the layout; GONE, unlike INVISIBLE, also
 * frees the space it took.
 */
package com.teltalor.activity;

import android.view.View;

/**
 * Task that hides the overlay text
 */
class CityHideLoadingTask implements Runnable {
    final CityActivity activity;

    CityHideLoadingTask(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showText.setVisibility(View.GONE);
    }
}
