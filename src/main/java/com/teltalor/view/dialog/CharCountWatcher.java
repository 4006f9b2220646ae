/*
 * Text watcher for InputDialog that keeps the limit from LimitTextWatcher and shows the plain
 * character count against the dialog's maxCount, for example "3/11".
 */
package com.teltalor.view.dialog;

import android.text.Editable;
import android.widget.EditText;

import com.teltalor.view.LimitTextWatcher;

import java.util.Locale;

class CharCountWatcher extends LimitTextWatcher
{
	final InputDialog dialog;

	CharCountWatcher(InputDialog dialog, EditText editText, int maxInputCount)
	{
		super(editText, maxInputCount);
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		super.afterTextChanged(s);
		// Reads the dialog's EditText rather than s, after the parent watcher has applied its
		// limit.
		dialog.countView.setText(String.format(Locale.US, "%d/%d", dialog.inputView.getText().length(),
				dialog.maxCount));
	}

}
