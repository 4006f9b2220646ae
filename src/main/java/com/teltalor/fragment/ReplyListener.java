/*
 * Receives the non-empty text that CommentInputFragment sends from its box.
 */
package com.teltalor.fragment;

public interface ReplyListener {
    void onMessageSent( String message );
}
