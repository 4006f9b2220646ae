/*
 * Reloads the registration through fetchData whenever the info dialog reports an update. The
 * contact, email and phone arguments are not used here.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.EventInfoListener;

class JoinInformationSubmitListener implements EventInfoListener {
    final EventJoinInformationActivity activity;

    JoinInformationSubmitListener(EventJoinInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoUpdated(String contact, String email, String phone) {
        activity.fetchData();
    }
}
