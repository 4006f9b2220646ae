/*
 * Writes download progress into the progress text of one chat row.
 */
package com.teltalor.adapter;

import com.teltalor.api.ProgressListener;

class DownloadProgressListener implements ProgressListener {
    final ChatAdapter adapter;
    final MessageViewHolder holder;

    DownloadProgressListener(ChatAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgress(long progress) {
        // The value is printed as it arrives with a percent sign and is not scaled, so 42 shows as
        // "42%".
        holder.progressText.setText(String.format("%d%%", progress));
    }
}
