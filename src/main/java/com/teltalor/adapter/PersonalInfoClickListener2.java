/*
 * Click handler that opens PersonalInfoActivity for the creator of the group shown by the given
 * GroupDetailsAdapter. It reads that adapter's groupInfo and starts the activity from its
 * activityDetails.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;

class PersonalInfoClickListener2 implements View.OnClickListener {
    final GroupDetailsAdapter holder;

    PersonalInfoClickListener2(GroupDetailsAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.activityDetails, PersonalInfoActivity.class);
        // The creator id is passed without the int cast used by the other profile listeners here.
        intent.putExtra("userId", holder.groupInfo.getCreatorId());
        holder.activityDetails.startActivity(intent);
    }
}
