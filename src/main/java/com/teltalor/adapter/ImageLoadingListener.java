package com.teltalor.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Shows the percentage text while a chat image loads and hides it when the load completes.
 */
class ImageLoadingListener extends com.e.a.b.f.d_2 {
    final ChatAdapter adapter;
    final MessageViewHolder holder;

    ImageLoadingListener(ChatAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view) {
        // The superclass handler runs first in both overrides.
        super.a(imageUri, view);
        holder.progressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String s, View view, Bitmap bitmap) {
        super.a(s, view, bitmap);
        holder.progressText.setVisibility(View.GONE);
    }
}
