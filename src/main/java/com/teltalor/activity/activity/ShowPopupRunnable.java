/*
 * Runnable that, when run, drops the create screen's sport popup down from its title bar.
 */
package com.teltalor.activity.activity;

/**
 * Opens the sport popup under the title bar of the create screen, as a tap on the sport button
 * does.
 */
class ShowPopupRunnable implements Runnable {

    final ActivityCreateActivity activity;

    ShowPopupRunnable(ActivityCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Zero offsets put the popup flush with the bottom-left corner of titleLayout; sportPopup
        // must already exist when this runs.
        activity.sportPopup.showAsDropDown(activity.titleLayout, 0, 0);
    }
}
