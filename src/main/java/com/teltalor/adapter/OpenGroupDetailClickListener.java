/*
 * Opens GroupDetailActivity for the group of the Notice held in the clicked view's tag.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.GroupDetailActivity;

class OpenGroupDetailClickListener implements View.OnClickListener {

    final TribeMessageAdapter owner;

    OpenGroupDetailClickListener(TribeMessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The id is read from the tag at click time, so the view must carry a Notice whose group
        // is set.
        intent.putExtra("groupId", ((com.teltalor.model.Notice) v.getTag()).getGroup().getId());
        intent.setClass(owner.context, GroupDetailActivity.class);
        owner.context.startActivity(intent);
    }
}
