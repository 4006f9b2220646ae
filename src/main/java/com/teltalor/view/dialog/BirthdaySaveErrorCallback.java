package com.teltalor.view.dialog;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

/**
 * Shows a failure toast and closes the dialog; the target view and the stored user stay unchanged.
 */
class BirthdaySaveErrorCallback implements w
{
	final BirthdayPickerDialog picker;

	BirthdaySaveErrorCallback(BirthdayPickerDialog picker)
	{
		this.picker = picker;
	}

	@Override
	public void a(ac error)
	{
		Toast.makeText(picker.context, "修改失败", Toast.LENGTH_SHORT).show();
		picker.dismiss();
	}

}
