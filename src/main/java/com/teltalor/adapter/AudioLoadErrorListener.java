/*
 * Volley error callback for a chat row's audio download. It ends the loading state the same way
 * the success path does. It then wires the row to RetryAudioClickListener with the HTTP status, so
 * a later tap can either show a notice or start a new download.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.dao.user.Message2;

class AudioLoadErrorListener implements com.android.volley.Response.ErrorListener {
    final ChatAdapter adapter;
    final MessageViewHolder holder;
    final int position;
    final Message2 user;

    AudioLoadErrorListener(ChatAdapter adapter, MessageViewHolder holder, int position, Message2 user) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // status code of the failed download, 0 when there was no response
        int status;
        if (networkResponse != null) {
            status = networkResponse.statusCode;
        } else {
            status = 0;
        }
        holder.sendProgress.setVisibility(View.GONE);
        holder.audioContent.setVisibility(View.VISIBLE);
        // The retry listener reads position, user and holder back from this object to pass them to
        // ChatAdapter.playAudio.
        holder.messageLayout.setOnClickListener(new RetryAudioClickListener(this, status));
    }
}
