/*
 * Lets the user pick a day, an hour and a ten-minute step on three wheels, then writes the chosen
 * moment into a target TextView. The base Calendar is either the initial date passed in or, when
 * none is given, the current time captured each time the wheels are built. On OK, the wheel
 * positions are applied to a copy of that base and checked against now or against the base. On
 * success the moment is shown as text and its Date is kept in the target's tag.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import antistatic.spinnerwheel.WheelVerticalView;

import com.teltalor.R;
import com.teltalor.adapter.FixedCountWheelAdapter;
import com.teltalor.adapter.RangeWheelAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickerDialog extends Dialog implements View.OnClickListener {
    private WheelVerticalView dayWheel;
    private WheelVerticalView hourWheel;
    private WheelVerticalView minuteWheel;

    private Context context;
    private TextView target;
    /**
     * Base moment for every wheel: the start time when an initial date was given, otherwise the
     * current time refreshed by setupWheels.
     */
    private Calendar calendar;

    /**
     * DayWheelAdapter reads this too. When true, the check becomes "after the base date" instead
     * of "after now", and the today label is dropped.
     */
    boolean hasInitialDate = false;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) maps to the first entry; DayWheelAdapter
     * uses it as well.
     */
    final String[] weekNames = {
            "周日",
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六"
    };

    public DateTimePickerDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public DateTimePickerDialog(TextView target) {
        this(target.getContext());
        this.target = target;
    }

    public DateTimePickerDialog(TextView target, Date initialDate) {
        this(target.getContext());
        this.target = target;
        calendar = Calendar.getInstance();
        calendar.setTime(initialDate);
        hasInitialDate = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_time_picker);

        dayWheel = (WheelVerticalView) findViewById(R.id.day);
        hourWheel = (WheelVerticalView) findViewById(R.id.hour);
        minuteWheel = (WheelVerticalView) findViewById(R.id.minute);

        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        setupWheels();
        setCanceledOnTouchOutside( true );
    }

    private void setupWheels() {
        if (!hasInitialDate) {
            calendar = Calendar.getInstance();
        }
        // Offers 100 days starting at the base day, so the day wheel's index is a whole-day offset
        // from calendar.
        DayWheelAdapter dayWheelAdapter = new DayWheelAdapter(this, context, calendar, 100);
        dayWheel.setViewAdapter(dayWheelAdapter);

        RangeWheelAdapter hourWheelAdapter = new RangeWheelAdapter(context, 0, 23, "%02d点");
        hourWheel.setViewAdapter(hourWheelAdapter);
        hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));

        FixedCountWheelAdapter minuteWheelAdapter = new FixedCountWheelAdapter(
                context, 0, 59, "%2d0分");
        minuteWheel.setViewAdapter(minuteWheelAdapter);
        // Minutes map to tens plus one: minute 37 gives item 4, which onClick turns back into 40
        // minutes.
        minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE) / 10 + 1);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                int dayOffset = dayWheel.getCurrentItem();
                int hour = hourWheel.getCurrentItem();
                int minute;
                if(minuteWheel.getCurrentItem() == 0){
                    minute = minuteWheel.getCurrentItem();
                }else{
                    minute =  minuteWheel.getCurrentItem() * 10;
                }
                Calendar time = (Calendar) calendar.clone();
                // Adding to DAY_OF_WEEK moves the date by whole days, matching the DAY_OF_YEAR
                // offsets the adapter used for its labels.
                time.add(Calendar.DAY_OF_WEEK, dayOffset);
                time.set(Calendar.HOUR_OF_DAY, hour);
                time.set(Calendar.MINUTE, minute);
                if (!hasInitialDate && time.before(Calendar.getInstance())) {
                    Toast.makeText(context, "开始/结束时间要在当前时间后", Toast.LENGTH_SHORT).show();
                    // Rebuilding the wheels also resets calendar to the current time, so the next
                    // pick starts from now.
                    setupWheels();
                } else if (hasInitialDate && time.before(calendar) ){
                    Toast.makeText(context, "结束时间不能早于/等于开始时间", Toast.LENGTH_SHORT).show();
                } else if(time.compareTo(calendar) == 0){
                    Toast.makeText(context, "结束时间不能早于/等于开始时间", Toast.LENGTH_SHORT).show();
                }
                else {
                    target.setText(String.format(Locale.US, "%02d月%02d日 %s %02d点 %02d分",
                            time.get(Calendar.MONTH) + 1,
                            time.get(Calendar.DATE),
                            weekNames[time.get(Calendar.DAY_OF_WEEK) - 1],
                            hour,
                            minute));
                    // The tag carries the chosen Date for later readers of the field; the text is
                    // only for display.
                    target.setTag(time.getTime());
                    target.setTextColor(Color.parseColor("#000000"));
                    dismiss();
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
