/*
 * Layout listener that decides, after layout, whether the row's content text was cut short, and if
 * so shows the more button wired to open the full text.
 */
package com.teltalor.adapter;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.teltalor.model.Feed;

class ExpandTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BroadcastAdapter outer;
	final ActivityItemHolder holder;
	final Feed target;

	ExpandTextLayoutListener(final BroadcastAdapter outer, final ActivityItemHolder holder, final Feed target) {
		this.outer = outer;
		this.holder = holder;
		this.target = target;
	}

	@Override
	public void onGlobalLayout() {
		final Layout previewTextLayout = holder.contentText.getLayout();
		// getLayout returns null before the text has been laid out; in that case the button is
		// hidden.
		if (previewTextLayout != null) {
			int line = previewTextLayout.getLineCount();
			// Only a five-line layout whose last line is ellipsized counts as cut short: 5 lines
			// with characters ellipsized on line index 4 shows the button, while 5 lines with none
			// ellipsized, or 3 lines, hide it.
			if (line == 5) {
				if (previewTextLayout.getEllipsisCount(line - 1) > 0) {
					// 第五行被截断时显示全文按钮
					holder.moreText.setVisibility(TextView.VISIBLE);
					holder.moreText.setOnClickListener(new ShowExpandedTextDialogListener(this));
				} else {
					holder.moreText.setVisibility(TextView.GONE);
				}
			} else {
				holder.moreText.setVisibility(TextView.GONE);
			}
		} else {
			holder.moreText.setVisibility(TextView.GONE);
		}
	}
} // ExpandTextLayoutListener
