/*
 * Shows a chat picture's download progress as a whole-number percentage in the row's progress
 * text.
 */
package com.teltalor.adapter;

import android.view.View;

class ImageLoadingProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final ChatAdapter adapter;
    final MessageViewHolder holder;

    ImageLoadingProgressListener(ChatAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressUpdate(String s, View view, int current, int total) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25, shown as "25%".
        holder.progressText.setText(String.format("%d%%", current * 100 / total));
    }
}
