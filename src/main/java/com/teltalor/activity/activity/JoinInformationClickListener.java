/*
 * Opens EventJoinInformationActivity for the current event with request code 16, the code
 * ApplyClickListener also uses. It passes the event's id, its apply type and getIsSigner as
 * applyStatus, which JoinInformationLoadCallback later switches on.
 */
package com.teltalor.activity.activity;

import android.content.Intent;
import android.view.View;

class JoinInformationClickListener implements View.OnClickListener {
    final EventDetailActivity activity;

    JoinInformationClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EventJoinInformationActivity.class);
        intent.putExtra("activityId", activity.event.getId())
                .putExtra("applyType", activity.event.getApplyType())
                .putExtra("applyStatus", activity.event.getIsSigner());

        activity.startActivityForResult(intent, 16);
    }
}
