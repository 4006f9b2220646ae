/*
 * Handles a successful birthday update. It writes the picked date into the dialog's target view as
 * text plus a Date tag, stores it on the current user and saves that user. It then shows a success
 * toast and closes the dialog.
 */
package com.teltalor.view.dialog;

import android.widget.Toast;

import com.teltalor.dao.user.User;
import com.teltalor.model.UserProfile;

import com.android.volley.Response;

import java.util.ArrayList;

class BirthdaySaveCallback implements Response.Listener<ArrayList<UserProfile>>
{
	final BirthdayPickerDialog picker;
	final int[] days;

	BirthdaySaveCallback(BirthdayPickerDialog picker, int[] days)
	{
		this.picker = picker;
		this.days = days;
	}

	@Override
	public void onResponse(ArrayList<UserProfile> response)
	{
		// The year is recovered through the shared days table and the month is shifted to
		// one-based: index 95, month 4, day 7 gives "1996-5-7".
		picker.targetView.setText(days[picker.selectedYear] + "-" + (picker.selectedMonth + 1) + "-" + picker.selectedDay);
		// The tag keeps the full Date, including the time of day copied from today, while the text
		// shows only year, month and day.
		picker.targetView.setTag(picker.selectedDate.getTime());
		User user = picker.app.getUser();
		user.setBirthday(picker.selectedDate.getTime());
		user.save();
		
		Toast.makeText(picker.context, "修改成功", Toast.LENGTH_SHORT).show();
		picker.dismiss();
	}

}
