/*
 * Receives the downloaded audio File from a Volley request for one chat row. It then replaces the
 * row's progress indicator with the audio content and makes the row playable.
 */
package com.teltalor.adapter;

import android.view.View;

import java.io.File;

import com.teltalor.dao.user.Message2;

class AudioFileLoadListener implements com.android.volley.Response.Listener<File> {
    final ChatAdapter adapter;
    final MessageViewHolder holder;
    final int position;
    final Message2 user;

    AudioFileLoadListener(ChatAdapter adapter, MessageViewHolder holder, int position, Message2 user) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.user = user;
    }


    @Override
    public void onResponse(File file) {
        holder.sendProgress.setVisibility(View.GONE);
        holder.audioContent.setVisibility(View.VISIBLE);
        // Each successful load replaces the row's previous click listener, such as a retry one, so
        // a later tap plays this exact file.
        holder.messageLayout.setOnClickListener(new PlayAudioClickListener(this, file));
    }
}
