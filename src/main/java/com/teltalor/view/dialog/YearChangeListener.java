/*
 * Recomputes the day wheel when the year wheel moves. It combines the new year with the current
 * month-wheel position, loads that month's first day into the picker's shared today calendar, and
 * replaces the day adapter with one covering that month's real length.
 */
package com.teltalor.view.dialog;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import com.teltalor.adapter.RangeWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class YearChangeListener implements OnWheelChangedListener
{
	final BirthdayPickerDialog picker;

	YearChangeListener(BirthdayPickerDialog picker)
	{
		this.picker = picker;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue)
	{
		// 年份变化后重新计算当月天数
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
		try
		{
			// Year is newValue + 1901 and month is the month index + 1: newValue 99 with month
			// index 1 parses "2000/2", so today becomes midnight on 1 February 2000.
			picker.today.setTime(format.parse(String.valueOf(newValue + 1901) + "/"
					+ String.valueOf(1 + picker.monthWheel.getCurrentItem())));
		}
		catch (ParseException e)
		{
			// On a parse failure today keeps its previous value, and the day count below is taken
			// from it.
			e.printStackTrace();
		}

		// Switching years changes only February's length, for example 29 days in 2000 against 28
		// in 1900-style non-leap years.
		RangeWheelAdapter dayAdapter = new RangeWheelAdapter(picker.context, 1, picker.today.getActualMaximum(Calendar.DAY_OF_MONTH), "%d");
		picker.dayWheel
				.setCurrentItem(dayAdapter.getItemsCount() / 2);
		picker.dayWheel.setViewAdapter(dayAdapter);
	}

}
