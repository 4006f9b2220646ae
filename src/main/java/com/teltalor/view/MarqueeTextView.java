/*
 * A TextView set up as a one-line marquee that scrolls its text when the text is too long to fit.
 * Each constructor applies the same settings.
 */
package com.teltalor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Automatically scrolls to show all text in a long text view
 * 
 * 
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupMarquee();
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupMarquee();
	}

	public MarqueeTextView(Context context) {
		super(context);
		setupMarquee();
	}

	private void setupMarquee() {
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// -1 repeats the marquee without limit.
		setMarqueeRepeatLimit(-1);
		setSingleLine();
		setHorizontalFadingEdgeEnabled(true);
		// A TextView marquee runs only while the view is selected or focused; selecting it starts
		// the scroll without focus.
		setSelected(true);
	}
}
