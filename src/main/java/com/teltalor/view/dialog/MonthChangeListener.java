/*
 * Recomputes the day wheel when the month wheel moves. It combines the new month with the current
 * year-wheel position, loads that month's first day into the picker's shared today calendar, and
 * replaces the day adapter with one covering that month's real length.
 */
package com.teltalor.view.dialog;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import com.teltalor.adapter.RangeWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class MonthChangeListener implements OnWheelChangedListener
{
	final BirthdayPickerDialog picker;

	MonthChangeListener(BirthdayPickerDialog picker)
	{
		this.picker = picker;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue)
	{
		// 月份变化后重新计算当月天数
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM");
		try
		{
			// Year is index + 1901 and month is newValue + 1: index 95 with newValue 1 parses
			// "1996/2", so today becomes midnight on 1 February 1996.
			picker.today.setTime(format.parse(String.valueOf(picker.yearWheel.getCurrentItem() + 1901) + "/"
					+ String.valueOf(1 + newValue)));
		}
		catch (ParseException e)
		{
			// On a parse failure today keeps its previous value, and the day count below is taken
			// from it.
			e.printStackTrace();
		}

		// getActualMaximum gives the month length including leap years, such as 29 for February
		// 1996.
		RangeWheelAdapter dayAdapter = new RangeWheelAdapter(picker.context, 1, picker.today.getActualMaximum(Calendar.DAY_OF_MONTH), "%d");
		picker.dayWheel
				.setCurrentItem(dayAdapter.getItemsCount() / 2);
		picker.dayWheel.setViewAdapter(dayAdapter);
	}

}
