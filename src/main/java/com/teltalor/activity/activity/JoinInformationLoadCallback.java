/*
 * Fills the join-information screen from the first registration in the reply. Contact, email and
 * phone are always set. The team name is set only for apply type 1. A status label and the change
 * layout's visibility are chosen from applyStatus.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.R;
import com.teltalor.model.ActivityRegistration;

import java.util.ArrayList;

class JoinInformationLoadCallback implements com.android.volley.Response.Listener<ArrayList<ActivityRegistration>> {
    final EventJoinInformationActivity activity;

    JoinInformationLoadCallback(EventJoinInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<ActivityRegistration> data) {
        // The registration is kept in applyInfo, and an empty reply throws here.
        activity.applyInfo = data.get(0);

        activity.contactText.setText(activity.applyInfo.getContact());
        activity.emailText.setText(activity.applyInfo.getContactEmail());
        activity.mobileText.setText(activity.applyInfo.getPhoneNum());

        if (activity.applyType == 1) {
            activity.teamText.setText(activity.applyInfo.getTeamName());
        }

        // 0 shows a success label and the change layout. -1 shows under review and -2 shows not
        // approved, and both hide the change layout. Any other value leaves the label and layout
        // as they were.
        switch (activity.applyStatus) {
        case 0:
            activity.statusText.setText("报名成功");
            activity.statusText.setBackgroundResource(R.drawable.event_ok);
            activity.changeLayout.setVisibility(View.VISIBLE);
            break;
        case -1:
            activity.statusText.setText("审核中");
            activity.statusText.setBackgroundResource(R.drawable.event_ing);
            activity.changeLayout.setVisibility(View.GONE);
            break;
        case -2:
            activity.statusText.setText("未通过");
            activity.statusText.setBackgroundResource(R.drawable.event_fail);
            activity.changeLayout.setVisibility(View.GONE);
            break;
        }
    }
}
