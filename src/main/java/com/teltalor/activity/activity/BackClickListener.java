/*
 * Click listener that finishes ChoosePicActivity when its view is tapped, setting no result.
 */
package com.teltalor.activity.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ChoosePicActivity activity;

    BackClickListener(ChoosePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
