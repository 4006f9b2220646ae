/*
 * Handles a tap on a picker row's image. It ticks the row if needed and records the path as the
 * selection. It then returns the path as the "image" extra and finishes ChoosePicActivity.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ChoosePicActivity;

class PicSelectClickListener implements View.OnClickListener {
    final ChoosePicAdapter adapter;
    final ChoosePicViewHolder holder;
    final int position;

    PicSelectClickListener(ChoosePicAdapter adapter, ChoosePicViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping the image does not toggle the box, so the box is ticked here by hand. If it is
        // already ticked, the selection is left unchanged and only the result is sent.
        if (!holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
            adapter.selectedPath = adapter.paths.get(position);
            adapter.notifyDataSetChanged();
        }

        Intent intent = new Intent();
        intent.putExtra("image", adapter.paths.get(position));
        ((ChoosePicActivity)adapter.context).setResult(Activity.RESULT_OK, intent);
        ((ChoosePicActivity)adapter.context).finish();
    }
}
