/*
 * Opens GroupDetailActivity with the "groupId" of the Activity2 stored as the clicked view's tag.
 * Because the data comes from the tag, one listener can serve every row, but the tag must hold an
 * Activity2 or the cast fails.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.model.Activity2;

/**
 * 查看社团资料的点击事件
 */
class GroupDetailClickListener implements View.OnClickListener {
    final ActivityListAdapter owner;

    GroupDetailClickListener(ActivityListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(new Intent(owner.context, GroupDetailActivity.class).putExtra("groupId", ((Activity2) v
                .getTag()).getGroupId()));
    }
}
