/*
 * Text watcher for InputDialog that keeps the limit from LimitTextWatcher and shows the length in
 * half-byte units against the dialog's maxCount. InputDialog builds it with a limit of maxCount *
 * 2.
 */
package com.teltalor.view.dialog;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.util.StringUtils;
import com.teltalor.view.LimitTextWatcher;

import java.util.Locale;

class ByteCountWatcher extends LimitTextWatcher
{
	final InputDialog dialog;

	ByteCountWatcher(InputDialog dialog, EditText editText, int maxInputCount)
	{
		super(editText, maxInputCount);
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		super.afterTextChanged(s);
		// Two bytes count as one unit; an odd total shows a half, so 5 bytes with maxCount 10
		// displays "2.5/10" and 4 bytes displays "2/10".
		int len = StringUtils.getByteLength(dialog.inputView.getText().toString());
		if (len % 2 == 0)
			dialog.countView.setText(String.format(Locale.US, "%d/%d", len / 2, dialog.maxCount));
		else
			dialog.countView.setText(String.format(Locale.US, "%.1f/%d", len / 2.0f, dialog.maxCount));
	}

}
