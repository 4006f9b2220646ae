/*
 * Each time the sport popup closes, copies its selected value into activityInfo's sport id.
 */
package com.teltalor.activity.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final ActivityUpdateActivity activity;

    PopupDismissListener(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.activityInfo.setSportId(activity.sportPopup.getSportValue());
    }
}
