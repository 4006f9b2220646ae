/*
 * Shows a chat photo full screen. It first hides the soft keyboard if it is open, then lays
 * PhotoViewerFragment over the whole activity content. The adapter's context is cast to
 * ChatActivity here, so it must be one.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.chat.media.PhotoViewerFragment;
import com.teltalor.dao.user.Message2;

class ChatPhotoClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final Message2 user;

    ChatPhotoClickListener(ChatAdapter adapter, Message2 user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (((ChatActivity) adapter.context).inputMethodManager.isActive()) {
            ((ChatActivity) adapter.context).inputMethodManager.hideSoftInputFromWindow(
                    v.getWindowToken(), 0);
        }

        PhotoViewerFragment fragment = new PhotoViewerFragment();
        // The message title is passed as the photo source. The transaction that follows goes on
        // the back stack, so the back key removes the viewer and returns to the chat.
        fragment.setPhoto(user.getTitle(), 0, 0);
        ((ChatActivity) adapter.context).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ChatPhotoFragment").addToBackStack((String) null).commit();
    }
}
