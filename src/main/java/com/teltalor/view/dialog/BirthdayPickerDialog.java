/*
 * Shows a year/month/day wheel picker and saves the chosen birthday to the server. onCreate finds
 * the three wheels and calls setupWheels, which fills them and registers YearChangeListener and
 * MonthChangeListener; those listeners rebuild the day wheel whenever year or month moves.
 * Pressing OK turns the wheel positions into a date, formats it and queues an update request.
 * BirthdaySaveCallback or BirthdaySaveErrorCallback then handles the result and dismisses the
 * dialog. The package-private fields (wheels, context, app, targetView, the selected values,
 * today) are shared with those helpers, so changing their names or meaning affects all of them.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.adapter.RangeWheelAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BirthdayPickerDialog extends Dialog implements android.view.View.OnClickListener
{

	Context context;
	WheelVerticalView yearWheel, monthWheel, dayWheel;
	private int year, month, day, hour, minute;
	private boolean pickerReady = false;
	DataManager app;
	TextView targetView;
	/**
	 * selectedYear is a year-wheel index, not a calendar year, and needs the days table to become
	 * one. selectedMonth is zero-based like Calendar.MONTH, and selectedDay is one-based.
	 */
	int selectedYear, selectedMonth, selectedDay;
	Calendar selectedDate;
	
	/**
	 * Set in setupWheels and overwritten by both wheel listeners with midnight on the first of the
	 * chosen month; onClick clones it, so its time of day ends up in the saved value.
	 */
	Calendar today;

	public BirthdayPickerDialog(Context context)
	{
		super(context, R.style.CustomDialog);
		app = DataManager.getInstance();
		this.context = context;
	}

	/**
	 * The success callback writes to targetView; with the Context-only constructor it stays null.
	 */
	public BirthdayPickerDialog(TextView targetView)
	{
		this(targetView.getContext());
		this.targetView = targetView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_birthday_time_picker_dialog);

		yearWheel = (WheelVerticalView) findViewById(R.id.year);
		monthWheel = (WheelVerticalView) findViewById(R.id.month);
		dayWheel = (WheelVerticalView) findViewById(R.id.day);

		findViewById(R.id.ok).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);

		// Must run after the findViewById calls above, since it configures those wheels.
		setupWheels();

		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);
	}

	private void setupWheels()
	{
		// 开始日期选择
		today = Calendar.getInstance();
		RangeWheelAdapter yearAdapter = new RangeWheelAdapter(context, 1901, today.get(Calendar.YEAR), "%d");
		yearWheel.setViewAdapter(yearAdapter);
		// A wheel index is the year minus 1901, so the current year 2024 would sit at index 123.
		yearWheel.setCurrentItem(today.get(Calendar.YEAR) - 1901);

		// 设置月份的Adapter
		RangeWheelAdapter monthAdapter = new RangeWheelAdapter(context, 1, 12, "%d");
		monthWheel.setViewAdapter(monthAdapter);
		// Calendar.MONTH is zero-based and the adapter starts at 1, so month index N shows month
		// N+1.
		monthWheel.setCurrentItem(today.get(Calendar.MONTH));
		
		// 设置日期的Adapter
		RangeWheelAdapter dayAdapter = new RangeWheelAdapter(context, 1, 31, "%d");
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

		// Registered only after the initial positions are set, so the listeners see only the
		// user's later moves.
		yearWheel.addChangingListener(new YearChangeListener(this));
		monthWheel.addChangingListener(new MonthChangeListener(this));
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ok:
			// Lookup table from year-wheel index to calendar year: days[i] is 1901 + i, so index
			// 95 gives 1996.
			int[] days = new int[1014];
			int  year=1901;
			for(int i=0;i<1014;i++){
				days[i] = year;
				year++;
			}
			selectedYear = yearWheel.getCurrentItem();
			selectedMonth = monthWheel.getCurrentItem();
			// Day wheel index 0 shows day 1, hence the +1.
			selectedDay = dayWheel.getCurrentItem() + 1;
			// Cloning keeps today's hour and minute, which the "yyyy-MM-dd HH:mm" pattern below
			// includes in the sent text.
			selectedDate = (Calendar) today.clone();
			selectedDate.set(days[selectedYear], selectedMonth, selectedDay);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date curDate = new Date(selectedDate.getTime().getTime());
			Map<String, String> params = new HashMap<String, String>();
			params.put("birthday", sdf.format(curDate));
			
			// The request runs asynchronously; the dialog stays open until one of the two
			// callbacks dismisses it.
			DzApplication.addRequest(ApiRequests.updateUser(params, new BirthdaySaveCallback(this, days),
							new BirthdaySaveErrorCallback(this)));
			break;
		case R.id.cancel:
			dismiss();
			break;
		default:
			break;
		}
	}
}
