/*
 * Starts ActivityDetailActivity, passing the activityId of the Notice stored as the clicked view's
 * tag.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;

class OpenActivityDetailClickListener implements View.OnClickListener {

    final TribeMessageAdapter owner;

    OpenActivityDetailClickListener(TribeMessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a Notice whose activity is set; otherwise the cast or
        // getActivity().getId() throws.
        owner.context.startActivity(new Intent(owner.context, ActivityDetailActivity.class)
                .putExtra("activityId", ((com.teltalor.model.Notice) v.getTag()).getActivity().getId()));
    }
}
