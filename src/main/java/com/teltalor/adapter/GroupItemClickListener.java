/*
 * Row click handler for BelongGroupsAdapter. It opens GroupDetailActivity for the captured group,
 * passing the group id as an int extra and a flag of 1, and starts it from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.model.Group;

class GroupItemClickListener implements View.OnClickListener {
    final Group group;
    final BelongGroupsAdapter adapter;

    GroupItemClickListener(BelongGroupsAdapter adapter, Group group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GroupDetailActivity.class);
        // The id is boxed as a Long and narrowed with intValue, so the extra is stored as an int.
        intent.putExtra("groupId",
                Long.valueOf(group.getId()).intValue());
        intent.putExtra("flag", 1);
        adapter.context.startActivity(intent);
    }
}
