/*
 * Date and time-range picker for a publish form, with a 15-day wheel from baseDate and two
 * half-hour slot wheels for the start and end. onCreate finds the wheels and calls setupWheels,
 * which fixes baseDate and shares it with a PublishDayWheelAdapter. On OK, onClick maps the
 * indices to start and end Dates on the chosen day and, if the range passes its check, writes a
 * label and a single Date[] tag into timeView; cancel writes {null, null} instead. Unlike
 * OrderTimeDialog, it builds no BookingRecord and uses the untagged setTag.
 */
package com.teltalor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import antistatic.spinnerwheel.WheelHorizontalView;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.a.c_2;

import com.teltalor.R;

import java.util.Calendar;
import java.util.Date;

public class PublishTimeDialog extends Dialog implements View.OnClickListener {
    private WheelHorizontalView dayWheel;
    private WheelVerticalView startWheel, endWheel;

    private Calendar baseDate;
    /**
     * Read by PublishDayWheelAdapter and onClick. While it is false, setupWheels sets baseDate to
     * the current time.
     */
    boolean hasPresetDate = false;// 用于标记对话框是否提供了预置的日期信息，默认情况下是不会提供的

    final String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Set only by the TextView constructor. Both OK and cancel write into it.
     */
    private android.widget.TextView timeView;//显示日期，时间的控件
    private PublishDayWheelAdapter dayAdapter;
    private Context context;

    public PublishTimeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    /**
     * 使用预置的timeView来构造Dialog
     *
     * @param timeView 用于显示日期和时间的控件
     */
    public PublishTimeDialog(android.widget.TextView timeView) {
        this(timeView.getContext());
        this.timeView = timeView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.stadium_publish_needs_details_use_time);

        dayWheel = (WheelHorizontalView) findViewById(R.id.day);
        startWheel = (WheelVerticalView) findViewById(R.id.start);
        endWheel = (WheelVerticalView) findViewById(R.id.end);

        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        setupWheels();
    }

    /**
     * 初始化三个wheel
     */
    private void setupWheels() {
        if (!hasPresetDate) // 如果没有设置预定义日期，则默认提供今天的预约
            baseDate = Calendar.getInstance();
        // Items 0 to 14 are day offsets from baseDate.
        dayAdapter = new PublishDayWheelAdapter(this, context, baseDate, 15);
        dayWheel.setViewAdapter(dayAdapter);
        c_2 startTimeAdapter = new c_2(context, 0, 23, "%02d:00", "%02d:30");
        startWheel.setViewAdapter(startTimeAdapter);
        // Both time wheels open on the current whole hour's slot, e.g. 14:47 gives index 28
        // (14:00). onClick reads an even index n as n/2 o'clock and an odd n as (n-1)/2 and a
        // half.
        startWheel.setCurrentItem(baseDate.get(Calendar.HOUR_OF_DAY) * 2);// 默认设置当前时间，乘以2是因为每一项是半小时
        c_2 endTimeAdapter = new c_2(context, 0, 23, "%02d:00", "%02d:30");
        endWheel.setViewAdapter(endTimeAdapter);
        endWheel.setCurrentItem(baseDate.get(Calendar.HOUR_OF_DAY) * 2);// 默认设置当前时间
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.ok:

                int offset = dayWheel.getCurrentItem();
                int hour = startWheel.getCurrentItem();
                int otherHour = endWheel.getCurrentItem();
                // A copy of baseDate moved by the chosen day offset. baseDate itself is shared
                // with the day adapter and must stay unchanged.
                Calendar startTime = (Calendar) baseDate.clone();
                startTime.add(Calendar.DAY_OF_YEAR, offset);
                // The Calendar holds only the whole hour. The half hour of an odd slot is added
                // later as 1800 * 1000 ms on the Date.
                if (hour % 2 == 0) {
                    startTime.set(Calendar.HOUR_OF_DAY, hour / 2);
                } else {
                    startTime.set(Calendar.HOUR_OF_DAY, (hour - 1) / 2);
                }
                startTime.set(Calendar.MINUTE, 0);
                startTime.set(Calendar.SECOND, 0);

                // 结束时间与开始时间在同一天
                Calendar endTime = (Calendar) startTime.clone();
                if (otherHour % 2 == 0) {//注意这里的otherHour是0到47
                    endTime.set(Calendar.HOUR_OF_DAY, otherHour / 2);
                } else {
                    endTime.set(Calendar.HOUR_OF_DAY, (otherHour - 1) / 2);
                }
                endTime.set(Calendar.MINUTE, 0);
                startTime.set(Calendar.SECOND, 0);

                // Only an end slot before the start is rejected, so equal slots pass and give a
                // zero-length range. With a preset date, a start before baseDate is also rejected.
                // A rejected choice shows a toast and keeps the dialog open.
                if ((hasPresetDate && startTime.before(baseDate)) || otherHour < hour) {
                    Toast.makeText(context, "结束时间要在开始时间后", Toast.LENGTH_SHORT).show();
                } else {

                    // Four branches cover whole-hour and half-hour starts and ends. E.g. start 17
                    // and end 21 give the label times 08:30 - 10:30 and Dates of 08:30 and 10:30,
                    // each built from a whole-hour Calendar plus 30 minutes.
                    if (hour % 2 == 0) {
                        if (otherHour % 2 == 0) {
                            timeView.setText(String.format("%s %02d月%02d日 %02d:00 - %02d:00",
                                    weekdayNames[startTime.get(Calendar.DAY_OF_WEEK) - 1],
                                    startTime.get(Calendar.MONTH) + 1, startTime.get(Calendar.DAY_OF_MONTH), hour / 2, otherHour / 2));
                            // The tag is a two-element Date array {start, end}, read back through
                            // timeView.getTag().
                            timeView.setTag(new Date[]{startTime.getTime(), endTime.getTime()});
                            this.dismiss();
                        } else {
                            timeView.setText(String.format("%s %02d月%02d日 %02d:00 - %02d:30",
                                    weekdayNames[startTime.get(Calendar.DAY_OF_WEEK) - 1],
                                    startTime.get(Calendar.MONTH) + 1, startTime.get(Calendar.DAY_OF_MONTH), hour / 2, (otherHour - 1) / 2));
                            Date originalEnd = endTime.getTime();
                            timeView.setTag(new Date[]{startTime.getTime(), new Date(originalEnd.getTime() + 1800 * 1000)});
                            this.dismiss();
                        }
                    } else {
                        if (otherHour % 2 == 0) {
                            timeView.setText(String.format("%s %02d月%02d日 %02d:30 - %02d:00",
                                    weekdayNames[startTime.get(Calendar.DAY_OF_WEEK) - 1],
                                    startTime.get(Calendar.MONTH) + 1, startTime.get(Calendar.DAY_OF_MONTH), (hour - 1) / 2, otherHour / 2));
                            Date originalStart = startTime.getTime();
                            timeView.setTag(new Date[]{new Date(originalStart.getTime() + 1800 * 1000), endTime.getTime()});
                            this.dismiss();
                        } else {
                            timeView.setText(String.format("%s %02d月%02d日 %02d:30 - %02d:30",
                                    weekdayNames[startTime.get(Calendar.DAY_OF_WEEK) - 1],
                                    startTime.get(Calendar.MONTH) + 1, startTime.get(Calendar.DAY_OF_MONTH), (hour - 1) / 2, (otherHour - 1) / 2));
                            Date originalStart = startTime.getTime();
                            Date originalEnd = endTime.getTime();
                            timeView.setTag(new Date[]{new Date(originalStart.getTime() + 1800 * 1000), new Date(originalEnd.getTime() + 1800 * 1000)});
                            this.dismiss();
                        }
                    }
                }

                break;

            case R.id.cancel:
                // Cancel leaves the label but replaces the tag, so getTag() then returns an array
                // whose two entries are both null.
                timeView.setTag(new Date[]{null,null});
                this.dismiss();
                break;

            default:
                break;
        }
    }
}
