/*
 * Handles a tap on a picker row's tick box. It returns that row's path to the calling screen as
 * the "image" extra with RESULT_OK, then finishes the screen. The adapter's context is cast to
 * ChoosePicActivity, so it must be one.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ChoosePicActivity;

class PicCheckClickListener implements View.OnClickListener {
    final ChoosePicAdapter adapter;
    final ChoosePicViewHolder holder;
    final int position;

    PicCheckClickListener(ChoosePicAdapter adapter, ChoosePicViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles before its click listener runs, so a checked state here means this
        // tap ticked it; only then is the selection recorded and the list redrawn.
        if (holder.checkBox.isChecked()) {
            adapter.selectedPath = adapter.paths.get(position);
            adapter.notifyDataSetChanged();
        }

        Intent intent = new Intent();
        intent.putExtra("image", adapter.paths.get(position));
        ((ChoosePicActivity) adapter.context).setResult(Activity.RESULT_OK, intent);
        ((ChoosePicActivity) adapter.context).finish();
    }
}
