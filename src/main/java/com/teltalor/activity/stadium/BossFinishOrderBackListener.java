/*
 * Closes the BossFinishOrderActivity it was built with when the clicked view is tapped, with no
 * confirmation or result.
 */
package com.teltalor.activity.stadium;

import android.view.View;

class BossFinishOrderBackListener implements View.OnClickListener {
    final BossFinishOrderActivity activity;

    BossFinishOrderBackListener(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
