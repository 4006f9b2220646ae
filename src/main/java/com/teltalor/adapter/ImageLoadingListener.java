/*
 * Shows a chat row's progress text while Universal Image Loader fetches its picture, and hides it
 * once the bitmap is delivered. ImageLoadingProgressListener fills in the percentage in the
 * meantime.
 */
package com.teltalor.adapter;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ChatAdapter adapter;
    final MessageViewHolder holder;

    ImageLoadingListener(ChatAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        // Made visible on each start because the same row may have hidden it after an earlier
        // completed load.
        holder.progressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        holder.progressText.setVisibility(View.GONE);
    }
}
