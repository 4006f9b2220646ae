/*
 * Stand-in for rockerhieu's EmojiconEditText, which no registry serves: emoji are plain Unicode
 * characters here, which an EditText takes as they are.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Emoji stay plain text in this stub; the library's field draws them as its own pictures.
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
