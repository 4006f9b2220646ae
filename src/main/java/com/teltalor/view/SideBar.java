/*
 * onDraw splits the height into equal rows, one per section, and onTouchEvent maps the finger's y
 * to the same rows. touchedSection remembers the last section reported until the touch ends.
 */
package com.teltalor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index of section titles (letters) beside a list. Touching or dragging over it reports
 * the section under the finger, each one once until another is reached.
 */
public class SideBar extends View {
	private String[] sections = new String[0];
	private SideBarTouchListener listener;
	private int touchedSection = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSections(String[] sections) {
		this.sections = sections;
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(SideBarTouchListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (sections.length == 0)
			return;
		float rowHeight = (float) getHeight() / sections.length;
		paint.setColor(Color.GRAY);
		paint.setTextSize(Math.min(rowHeight * 0.8f, getWidth() * 0.8f));
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < sections.length; i++)
			canvas.drawText(sections[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight * 0.2f, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The reset lets the same section fire again on the next touch.
			touchedSection = -1;
			return true;
		}
		if (sections.length == 0 || getHeight() == 0)
			return true;
		// y 250 of 520 with 26 sections gives 12.5, cast to 12. A y up to one row above the top
		// also truncates to 0; anything higher up is rejected below.
		int section = (int) (event.getY() / getHeight() * sections.length);
		if (section != touchedSection && section >= 0 && section < sections.length) {
			touchedSection = section;
			if (listener != null)
				listener.onSectionTouched(section);
		}
		return true;
	}
}
