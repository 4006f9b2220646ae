/*
 * All the work is in afterTextChanged, which trims the same Editable in place; the other two
 * callbacks do nothing.
 */
package com.teltalor.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.teltalor.util.StringUtils;

/**
 * Keeps a text field within maxLength, counted with StringUtils.getCharWeight (ASCII letters,
 * digits and '_' count 1, any other character 2). Text past the limit is cut off at the end.
 * Subclasses call super.afterTextChanged first and then react to the new text.
 */
public abstract class LimitTextWatcher implements TextWatcher {
	private final int maxLength;

	/**
	 * @param textView the field this watcher is added to; the limit works on the Editable that
	 *                 afterTextChanged receives, so the view itself is not kept
	 */
	public LimitTextWatcher(TextView textView, int maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text at or under the limit is left alone; text over the limit is never empty, so
		// subSequence(0, 1) below is valid.
		if (StringUtils.getCharWeight(s.toString()) <= maxLength)
			return;
		// Keep the longest prefix that fits. Deleting fires afterTextChanged once more, with text
		// that now fits.
		int end = 0;
		int weight = StringUtils.getCharWeight(s.subSequence(0, 1).toString());
		// weight is the weight of the prefix through index end. With maxLength 3 and "ab中d" it
		// runs 1, 2, then 4 at end 2, so "ab" stays. If the first character alone is over the
		// limit, end stays 0 and everything is deleted.
		while (weight <= maxLength) {
			++end;
			weight += StringUtils.getCharWeight(s.subSequence(end, end + 1).toString());
		}
		s.delete(end, s.length());
	}
}
