/*
 * Click listener that flips the stranger notification setting, both for the conversation named by
 * the "jid" extra and in the stored flag, then toggles the switch.
 */
package com.teltalor.activity;

import android.view.View;
import android.widget.CheckedTextView;

/**
 * See {@link android.view.View.OnClickListener}
 */
class StrangerToggleClickListener implements View.OnClickListener {
    final StrangerMessageSettingActivity activity;
    final CheckedTextView checkedView;

    StrangerToggleClickListener(StrangerMessageSettingActivity activity, CheckedTextView checkedView) {
        this.activity = activity;
        this.checkedView = checkedView;
    }

    /**
     * Both writes use the inverse of the flag. The first read happens before any write, and the
     * second is evaluated just before setStrangerNotify stores it.
     */
    @Override
    public void onClick(View v) {
        // Synchronize the raw setting
        activity.dao.setNotifyEnabled(activity.extras.getString("jid"),
                !activity.dao.isStrangerNotify());

        // Persist the setting
        activity.dao.setStrangerNotify(!activity.dao.isStrangerNotify());

        // Toggle the switch
        checkedView.toggle();
    }
}
