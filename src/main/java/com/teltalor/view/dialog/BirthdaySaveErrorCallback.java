/*
 * Handles a failed birthday update by showing a failure toast and closing the picker dialog,
 * leaving the target view and stored user unchanged.
 */
package com.teltalor.view.dialog;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class BirthdaySaveErrorCallback implements Response.ErrorListener
{
	final BirthdayPickerDialog picker;

	BirthdaySaveErrorCallback(BirthdayPickerDialog picker)
	{
		this.picker = picker;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		Toast.makeText(picker.context, "修改失败", Toast.LENGTH_SHORT).show();
		picker.dismiss();
	}

}
