/*
 * Booking-time picker with a horizontal wheel of 15 days starting at baseDate and two vertical
 * wheels of half-hour slots for the start and end. onCreate must run first: it finds the wheels
 * and calls setupWheels, which fixes baseDate and hands it to a DayWheelAdapter2 that shares it.
 * On OK, onClick turns the three wheel indices into a day and start/end times, rejects an end that
 * is not after the start, and otherwise writes a label into timeView plus two tags: the start/end
 * Dates and a BookingRecord.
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
import com.teltalor.dao.DataManager;
import com.teltalor.model.BookingRecord;

import java.util.Calendar;
import java.util.Date;

/**
 * 下单时间Dialog
 */
public class OrderTimeDialog extends Dialog implements View.OnClickListener {
  private WheelHorizontalView dayWheel;
  private WheelVerticalView startWheel, endWheel;

  private Calendar baseDate;
  /**
   * Read by DayWheelAdapter2 and by the checks in onClick. While it is false, setupWheels replaces
   * baseDate with the current time.
   */
  boolean hasPresetDate = false;// 用于标记对话框是否提供了预置的日期信息，默认情况下是不会提供的

  final String[] weekdayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
  private DataManager store = DataManager.getInstance();
  private Context context;
  private DayWheelAdapter2 dayAdapter;


  /**
   * Only the TextView constructor sets this field. onClick writes the chosen text and the tags
   * into it.
   */
  private android.widget.TextView timeView;//显示日期，时间的控件

  public OrderTimeDialog(Context context) {
    super(context, R.style.CustomDialog);
    this.context = context;
  }

  /**
   * 使用预置的timeView来构造Dialog
   *
   * @param timeView 用于显示日期和时间的控件
   */
  public OrderTimeDialog(android.widget.TextView timeView) {
    this(timeView.getContext());
    this.timeView = timeView;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.stadium_for_boss_finish_order_time);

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
    dayAdapter = new DayWheelAdapter2(this, context, baseDate, 15);
    dayWheel.setViewAdapter(dayAdapter);
    c_2 startTimeAdapter = new c_2(context, 0, 23, "%02d:00", "%02d:30");
    startWheel.setViewAdapter(startTimeAdapter);
    // Both time wheels start on the current hour's whole-hour slot: at 14:47 HOUR_OF_DAY is 14, so
    // the index is 28, which onClick reads back as 14:00. Because start and end get the same
    // index, pressing OK at once fails the end-after-start check.
    startWheel.setCurrentItem(baseDate.get(Calendar.HOUR_OF_DAY) * 2);// 默认设置当前时间，乘以2是因为每一项是半小时
    c_2 endTimeAdapter = new c_2(context, 0, 23, "%02d:00", "%02d:30");
    endWheel.setViewAdapter(endTimeAdapter);
    endWheel.setCurrentItem(baseDate.get(Calendar.HOUR_OF_DAY) * 2);// 默认设置当前时间
  }

  @Override
  public void onClick(View arg0) {
    switch (arg0.getId()) {
      case R.id.ok:

        BookingRecord bookingRecord = new BookingRecord();
        // Each time index is a half-hour slot. An even index n means n/2 o'clock; an odd index n
        // means (n-1)/2 and a half. E.g. 17 is 08:30.
        int day = dayWheel.getCurrentItem();
        int hour = startWheel.getCurrentItem();
        int otherHour = endWheel.getCurrentItem();
        // Work on a copy so baseDate, which is shared with the day adapter, stays as it is. The
        // day wheel index is an offset from baseDate, as the day adapter shows it.
        Calendar fromTime = (Calendar) baseDate.clone();

        fromTime.add(Calendar.DAY_OF_YEAR, day);
        double startDouble;
        // The Calendar only gets whole hours. The extra half hour is kept in startDouble (17 gives
        // 8.5) and added to the Date tags further down. hour / 2 is integer division, done before
        // widening to double.
        if (hour % 2 == 0) {
          fromTime.set(Calendar.HOUR_OF_DAY, hour / 2);
          startDouble = hour / 2;
        } else {
          fromTime.set(Calendar.HOUR_OF_DAY, (hour - 1) / 2);
          startDouble = (hour - 1) / 2 + 0.5;
        }
        fromTime.set(Calendar.MINUTE, 0);
        fromTime.set(Calendar.SECOND, 0);

        // Cloned from fromTime so the end falls on the same chosen day; only its hour is changed.
        Calendar toTime = (Calendar)fromTime.clone();

        double endDouble;
        if (otherHour % 2 == 0) {
          toTime.set(Calendar.HOUR_OF_DAY, otherHour / 2);
          endDouble = otherHour / 2;
        } else {
          toTime.set(Calendar.HOUR_OF_DAY, (otherHour - 1) / 2);
          endDouble = (otherHour - 1) / 2 + 0.5;
        }
        toTime.set(Calendar.MINUTE, 0);
        fromTime.set(Calendar.SECOND, 0);
        // The weekend flag follows the chosen day, not baseDate: it is 1 for 周六 or 周日 and 0
        // otherwise.
        String weekDayName = weekdayNames[fromTime.get(Calendar.DAY_OF_WEEK) - 1];
        int weekend;
        if (weekDayName.equals("周六") || weekDayName.equals("周日"))
          weekend = 1;
        else weekend = 0;
        // The BookingRecord gets the half-hour values (e.g. 8.5 and 10.0) and the weekend flag
        // before validation. It is only attached to timeView when the checks pass.
        bookingRecord.setEndTime(endDouble);
        bookingRecord.setWeekend(weekend);
        bookingRecord.setStartTime(startDouble);
        // The end must be a strictly later slot than the start, so equal indices are rejected.
        // With a preset date, the start also may not fall before baseDate. On failure the toast
        // shows and the dialog stays open.
        if (otherHour <= hour || (hasPresetDate && fromTime.before(baseDate))) {
          Toast.makeText(context, "结束时间要在开始时间后", Toast.LENGTH_SHORT).show();
        } else {
          // Four branches cover whole-hour and half-hour starts and ends. Each Calendar sits on
          // the whole hour, so a half-hour value adds 1800 * 1000 ms: end index 21 makes toTime
          // 10:00 and the tagged end 10:30.
          if (hour % 2 == 0) {
            if (otherHour % 2 == 0) {
              timeView.setText(String.format("%s %02d月%02d日 %02d:00 - %02d:00", weekdayNames[fromTime.get(Calendar.DAY_OF_WEEK) - 1], fromTime.get(Calendar.MONTH) + 1, fromTime.get(Calendar.DAY_OF_MONTH), hour / 2, otherHour / 2));
              // tag_first holds {start, end} as Dates and tag_second holds the BookingRecord, both
              // stored on timeView.
              timeView.setTag(R.id.tag_first, new Date[]{fromTime.getTime(), toTime.getTime()});
              timeView.setTag(R.id.tag_second,bookingRecord);
              this.dismiss();
            } else {
              timeView.setText(String.format("%s %02d月%02d日 %02d:00 - %02d:30", weekdayNames[fromTime.get(Calendar.DAY_OF_WEEK) - 1], fromTime.get(Calendar.MONTH) + 1, fromTime.get(Calendar.DAY_OF_MONTH), hour / 2, (otherHour - 1) / 2));
              Date originalEnd = toTime.getTime();
              timeView.setTag(R.id.tag_first, new Date[]{fromTime.getTime(), new Date(originalEnd.getTime() + 1800 * 1000)});
              timeView.setTag(R.id.tag_second, bookingRecord);
              this.dismiss();
            }
          } else {
            if (otherHour % 2 == 0) {
              timeView.setText(String.format("%s %02d月%02d日 %02d:30 - %02d:00", weekdayNames[fromTime.get(Calendar.DAY_OF_WEEK) - 1], fromTime.get(Calendar.MONTH) + 1, fromTime.get(Calendar.DAY_OF_MONTH), (hour - 1) / 2, otherHour / 2));
              Date originalStart = fromTime.getTime();
              timeView.setTag(R.id.tag_first, new Date[]{new Date(originalStart.getTime() + 1800 * 1000), toTime.getTime()});
              timeView.setTag(R.id.tag_second, bookingRecord);
              this.dismiss();
            } else {
              timeView.setText(String.format("%s %02d月%02d日 %02d:30 - %02d:30", weekdayNames[fromTime.get(Calendar.DAY_OF_WEEK) - 1], fromTime.get(Calendar.MONTH) + 1, fromTime.get(Calendar.DAY_OF_MONTH), (hour - 1) / 2, (otherHour - 1) / 2));
              Date originalStart = fromTime.getTime();
              Date originalEnd = toTime.getTime();
              timeView.setTag(R.id.tag_first, new Date[]{new Date(originalStart.getTime() + 1800 * 1000), new Date(originalEnd.getTime() + 1800 * 1000)});
              timeView.setTag(R.id.tag_second, bookingRecord);
              this.dismiss();
            }
          }
        }
        break;

      case R.id.cancel:
        // Cancel leaves timeView's text and tags as they were.
        dismiss();
        break;

      default:
        break;
    }
  }
}
